package za.valnolio.teach.business.l_b_menu.lenta;

import android.support.v7.app.AppCompatActivity;

// PENDING: placeholder so the build compiles; its issue makes it real.
public class LentaSeeAll extends AppCompatActivity {
}
