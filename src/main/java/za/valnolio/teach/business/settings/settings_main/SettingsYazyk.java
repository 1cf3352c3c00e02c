/*
 * Lets the user choose one of three dialog preview styles and shows the chosen one. onCreate picks
 * the dark or light theme from the night-mode flag. It then uses the stored style number (1 to 3)
 * to inflate the matching preview layout into a ViewStub, and gives that layout's message views
 * dark or light backgrounds. The same number marks one of three option rows with the active
 * border. Clicking a row stores its number and recreates the activity, so the whole screen is
 * rebuilt from the new value.
 */
package za.valnolio.teach.business.settings.settings_main;

import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import za.valnolio.teach.business.R;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefColor;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefYazyk;

public class SettingsYazyk extends AppCompatActivity {

    /** строка для TAG */
    final String TAG = "States";

    /** Created on SharedPrefColor Class object */
    SharedPrefColor sharedpref;
    /** Created on SharedPrefYazyk Class object */
    SharedPrefYazyk sharedprefyazyk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        sharedpref = new SharedPrefColor(this);
        sharedprefyazyk = new SharedPrefYazyk(this);

        // ночной режим
        if (sharedpref.loadNightModeState()==true) {
            setTheme(R.style.DarkAppTheme);
        }
        else setTheme(R.style.AppTheme);

        // super.onCreate runs after setTheme so the chosen theme applies to every view inflated
        // afterwards.
        super.onCreate(savedInstanceState);

        // Must come before the lookups below, since both the ViewStub and the option rows live in
        // this layout.
        setContentView(R.layout.settings_yazyk);

        // The stored style picks which preview layout replaces the stub; a value outside 1 to 3
        // matches no branch, so nothing is inflated and the stub stays empty.
        if (sharedprefyazyk.loadYazykState() == 1) {

            /** ViewStub in settings_yazyk.xml */
            ViewStub stub_yazyk = (ViewStub) findViewById(R.id.include_dialog);
            // подгружаемый layout
            stub_yazyk.setLayoutResource(R.layout.yazyk_choise_1);
            // A ViewStub can be inflated only once because it removes itself from its parent. Each
            // branch inflates it once per onCreate, and recreate() gives a fresh stub for a newly
            // chosen style.
            stub_yazyk.inflate();

            // These ids exist only in the inflated layout, so they are looked up after inflate();
            // each of the three preview layouts must define left_1 and right_1, or setBackground
            // below fails on null.
            TextView left_yazyk_1 = (TextView) findViewById(R.id.left_1);
            TextView right_yazyk_1 = (TextView) findViewById(R.id.right_1);

            // These four extra containers are read only for the first style, so only
            // yazyk_choise_1 needs to define them.
            LinearLayout yazyk_1_right = (LinearLayout) findViewById(R.id.yazyk_1_right);
            LinearLayout yazyk_2_left = (LinearLayout) findViewById(R.id.yazyk_2_left);
            LinearLayout yazyk_3_right = (LinearLayout) findViewById(R.id.yazyk_3_right);
            LinearLayout yazyk_4_left = (LinearLayout) findViewById(R.id.yazyk_4_left);


            // Backgrounds follow the night-mode flag again so the bubbles match the theme set
            // above. Left-side views take a left_message drawable and right-side views a
            // right_message drawable, with the _dark variants in night mode.
            if (sharedpref.loadNightModeState()==true) {
                // ночной режим
                left_yazyk_1.setBackground(ContextCompat.getDrawable(this, R.drawable.left_message_dark));
                right_yazyk_1.setBackground(ContextCompat.getDrawable(this, R.drawable.right_message_dark));
                yazyk_1_right.setBackground(ContextCompat.getDrawable(this, R.drawable.right_message_dark));
                yazyk_2_left.setBackground(ContextCompat.getDrawable(this, R.drawable.left_message_dark));
                yazyk_3_right.setBackground(ContextCompat.getDrawable(this, R.drawable.right_message_dark));
                yazyk_4_left.setBackground(ContextCompat.getDrawable(this, R.drawable.left_message_dark));
            }
            else {
                left_yazyk_1.setBackground(ContextCompat.getDrawable(this, R.drawable.left_message));
                right_yazyk_1.setBackground(ContextCompat.getDrawable(this, R.drawable.right_message));
                yazyk_1_right.setBackground(ContextCompat.getDrawable(this, R.drawable.right_message));
                yazyk_2_left.setBackground(ContextCompat.getDrawable(this, R.drawable.left_message));
                yazyk_3_right.setBackground(ContextCompat.getDrawable(this, R.drawable.right_message));
                yazyk_4_left.setBackground(ContextCompat.getDrawable(this, R.drawable.left_message));
            }
        }else if (sharedprefyazyk.loadYazykState() == 2) {

            /** ViewStub in settings_yazyk.xml */
            ViewStub stub_yazyk = (ViewStub) findViewById(R.id.include_dialog);
            // подгружаемый layout
            stub_yazyk.setLayoutResource(R.layout.yazyk_choise_2);
            stub_yazyk.inflate();

            TextView left_yazyk_1 = (TextView) findViewById(R.id.left_1);
            TextView right_yazyk_1 = (TextView) findViewById(R.id.right_1);

            // Same dark or light choice as for style 1, but this layout is only expected to supply
            // the two message views.
            if (sharedpref.loadNightModeState()==true) {
                left_yazyk_1.setBackground(ContextCompat.getDrawable(this, R.drawable.left_message_dark));
                right_yazyk_1.setBackground(ContextCompat.getDrawable(this, R.drawable.right_message_dark));
            }
            else {
                left_yazyk_1.setBackground(ContextCompat.getDrawable(this, R.drawable.left_message));
                right_yazyk_1.setBackground(ContextCompat.getDrawable(this, R.drawable.right_message));
            }
        }else if (sharedprefyazyk.loadYazykState() == 3) {

            /** ViewStub in settings_yazyk.xml */
            ViewStub stub_yazyk = (ViewStub) findViewById(R.id.include_dialog);
            // подгружаемый layout
            stub_yazyk.setLayoutResource(R.layout.yazyk_choise_3);
            stub_yazyk.inflate();

            TextView left_yazyk_1 = (TextView) findViewById(R.id.left_1);
            TextView right_yazyk_1 = (TextView) findViewById(R.id.right_1);

            if (sharedpref.loadNightModeState()==true) {
                left_yazyk_1.setBackground(ContextCompat.getDrawable(this, R.drawable.left_message_dark));
                right_yazyk_1.setBackground(ContextCompat.getDrawable(this, R.drawable.right_message_dark));
            }
            else {
                left_yazyk_1.setBackground(ContextCompat.getDrawable(this, R.drawable.left_message));
                right_yazyk_1.setBackground(ContextCompat.getDrawable(this, R.drawable.right_message));
            }
        }

        // The option rows are part of settings_yazyk itself, not the stub, so they are found
        // whatever style is stored.
        LinearLayout button_yazyk_1 = (LinearLayout) findViewById(R.id.button_yazyk_1);
        LinearLayout button_yazyk_2 = (LinearLayout) findViewById(R.id.button_yazyk_2);
        LinearLayout button_yazyk_3 = (LinearLayout) findViewById(R.id.button_yazyk_3);

        // Only the row for the stored style gets the active border and the other two get the plain
        // one; for example a stored 2 highlights button_yazyk_2. A value outside 1 to 3 leaves all
        // rows with their layout backgrounds.
        if (sharedprefyazyk.loadYazykState() == 1) {
            // модерн
            button_yazyk_1.setBackground(ContextCompat.getDrawable(this, R.drawable.border_example_dialog_active));
            button_yazyk_2.setBackground(ContextCompat.getDrawable(this, R.drawable.border_example));
            button_yazyk_3.setBackground(ContextCompat.getDrawable(this, R.drawable.border_example));
        }else if (sharedprefyazyk.loadYazykState() == 2) {
            // классический
            button_yazyk_1.setBackground(ContextCompat.getDrawable(this, R.drawable.border_example));
            button_yazyk_2.setBackground(ContextCompat.getDrawable(this, R.drawable.border_example_dialog_active));
            button_yazyk_3.setBackground(ContextCompat.getDrawable(this, R.drawable.border_example));
        }else if (sharedprefyazyk.loadYazykState() == 3) {
            // рамочки
            button_yazyk_1.setBackground(ContextCompat.getDrawable(this, R.drawable.border_example));
            button_yazyk_2.setBackground(ContextCompat.getDrawable(this, R.drawable.border_example));
            button_yazyk_3.setBackground(ContextCompat.getDrawable(this, R.drawable.border_example_dialog_active));
        }


        // All three listeners follow one pattern: save the number, recreate() so the new instance
        // inflates the matching preview and highlight, then show a toast naming the style.
        button_yazyk_1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Saved before recreate() so the rebuilt activity reads the new style.
                sharedprefyazyk.setYazykState(1);
                //"перезагрузка"
                recreate();
                //контекст - getBaseContext()
                Toast.makeText(SettingsYazyk.this.getBaseContext(),
                        "Выбран вид Модерн",
                        Toast.LENGTH_SHORT).show();
            }
        });

        button_yazyk_2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sharedprefyazyk.setYazykState(2);
                //"перезагрузка"
                recreate();
                //контекст - getBaseContext()
                Toast.makeText(SettingsYazyk.this.getBaseContext(),
                        "Выбран Классический вид",
                        Toast.LENGTH_SHORT).show();
            }
        });

        button_yazyk_3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sharedprefyazyk.setYazykState(3);
                //"перезагрузка"
                recreate();
                //контекст - getBaseContext()
                Toast.makeText(SettingsYazyk.this.getBaseContext(),
                        "Выбран вид Рамочки",
                        Toast.LENGTH_SHORT).show();
            }
        });

        Log.d (TAG, "another_apps: onCreate()");
    }

    //**********************************************************************************************
    // методы жизненного цикла activity
    /** Вызывается при повторном запуске остановленной activity. */
    @Override
    protected void onRestart() {
        // Every lifecycle override calls the superclass first and then logs under the States tag.
        // SettingsResultTest uses the same tag and messages, so the log lines alone do not tell
        // the two activities apart.
        super.onRestart();
        Log.d (TAG, "another_apps: onRestart()");
    }

    /** вызывается когда  данная активность становится видимой нашему пользователю. */
    @Override
    protected void onStart() {
        super.onStart();
        Log.d (TAG, "another_apps: onStart()");
    }

    /** Вызывается, когда система возобновляет активность activity. */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d (TAG, "another_apps: onResume()");
    }

    /** Called when another activity is taking focus. */
    @Override
    protected void onPause() {
        super.onPause();
        Log.d (TAG, "another_apps: onPause()");
    }

    /** Вызывается, когда activity больше не является видимой. */
    @Override
    protected void onStop() {
        super.onStop();
        Log.d (TAG, "another_apps: onStop()");
    }

    /** Вызывается перед уничтожением activity. */
    @Override
    protected void onDestroy() {
        // Also runs for the old instance each time a style row calls recreate().
        super.onDestroy();
        Log.d (TAG, "another_apps: onDestroy()");
    }

    //**********************************************************************************************
    // кнопка "назад"
    @Override
    public void onBackPressed() {
        //возврат на начальную страничку
        NavUtils.navigateUpFromSameTask(this);
        // закрыть данную страницу
        finish();
    }

}
