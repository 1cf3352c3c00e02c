/*
 * Settings screen that switches the app between a light and a dark theme. The night-mode flag
 * stored through SharedPrefColor is read in onCreate to pick the theme and to decide which of the
 * two buttons shows its active drawable. Pressing a button writes the new flag and replaces this
 * activity with a fresh instance, because the theme is applied only while onCreate runs.
 */
package za.valnolio.teach.business.settings.settings_main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import za.valnolio.teach.business.R;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefColor;

public class SettingsColor extends AppCompatActivity {

    /**
     * Log tag shared by every lifecycle callback below, so the order of callbacks can be followed
     * in logcat.
     */
    final String TAG = "States";
    SharedPrefColor sharedpref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The preference helper is created before super.onCreate because the theme has to be
        // chosen from its flag before any view is inflated.
        sharedpref = new SharedPrefColor(this);
        if (sharedpref.loadNightModeState()){
            setTheme(R.style.DarkAppTheme);}
        else {
            setTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_color);

        final Button  buttonlight = (Button) findViewById(R.id.button_light_theme);
        final Button  buttondark = (Button) findViewById(R.id.button_dark_theme);

        // Exactly one button gets its active drawable: the dark button when the flag is true,
        // otherwise the light one.
        if (sharedpref.loadNightModeState()){
            buttonlight.setBackground(ContextCompat.getDrawable(this, R.drawable.light_theme_button));
            buttondark.setBackground(ContextCompat.getDrawable(this, R.drawable.dark_theme_button_active));
        } else
            {
            buttonlight.setBackgroundResource(R.drawable.light_theme_button_active);
            buttondark.setBackgroundResource(R.drawable.dark_theme_button);
            }

        buttonlight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storing false, starting a new SettingsColor and finishing this one is how the
                // light theme takes effect: the new instance reads the flag in its own onCreate.
                // The fade pair replaces the default transition, so the swap looks like a
                // cross-fade.
                sharedpref.setNightModeState(false);
                Intent intent = new Intent(SettingsColor.this, SettingsColor.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
            }
        });

        buttondark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharedpref.setNightModeState(true);
                // This is the same restart as the light handler, with true stored. Here finish is
                // called before startActivity; the new instance is launched either way.
                finish();
                Intent intent = new Intent(SettingsColor.this, SettingsColor.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
             }
        });

        Log.d(TAG, "another_apps: onCreate()");
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(TAG, "another_apps: onRestart()");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "another_apps: onStart()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "another_apps: onResume()");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "another_apps: onPause()");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "another_apps: onStop()");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "another_apps: onDestroy()");
    }

    @Override
    public void onBackPressed() {
        // Back goes up to the parent activity declared for this screen rather than to whatever is
        // below it on the stack, and finish then removes this instance.
        NavUtils.navigateUpFromSameTask(SettingsColor.this);
        finish();

    }
}
