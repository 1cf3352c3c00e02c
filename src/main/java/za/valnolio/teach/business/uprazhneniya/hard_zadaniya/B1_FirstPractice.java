package za.valnolio.teach.business.uprazhneniya.hard_zadaniya;

import android.support.v7.app.AppCompatActivity;

// PENDING: placeholder so the build compiles; its issue makes it real.
public class B1_FirstPractice extends AppCompatActivity {
}
