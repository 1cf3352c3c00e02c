package za.valnolio.teach.business.another_courses;

import android.support.v7.app.AppCompatActivity;

// PENDING: placeholder so the build compiles; its issue makes it real.
public class WebElem extends AppCompatActivity {
}
