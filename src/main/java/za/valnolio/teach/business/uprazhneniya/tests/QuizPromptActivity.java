package za.valnolio.teach.business.uprazhneniya.tests;

import android.support.v7.app.AppCompatActivity;

// PENDING: placeholder so the build compiles; its issue makes it real.
public class QuizPromptActivity extends AppCompatActivity {
}
