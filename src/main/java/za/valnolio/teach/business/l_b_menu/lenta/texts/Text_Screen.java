package za.valnolio.teach.business.l_b_menu.lenta.texts;

import android.support.v7.app.AppCompatActivity;

// PENDING: placeholder so the build compiles; its issue makes it real.
public class Text_Screen extends AppCompatActivity {
}
