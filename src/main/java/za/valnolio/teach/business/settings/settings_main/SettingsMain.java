/*
 * Settings hub: onCreate applies the saved theme, then binds each row id through openOnClick to
 * the screen that row opens.
 */
package za.valnolio.teach.business.settings.settings_main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import za.valnolio.teach.business.R;
import za.valnolio.teach.business.l_b_menu.another_apps;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefColor;

/**
 * Главный экран настроек: каждая строка открывает свой экран.
 */
public class SettingsMain extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Chosen before super.onCreate so that setContentView inflates in it. The
        // getSupportActionBar call below relies on these styles, not the NoBar ones used with
        // initToolbar on other screens.
        if (new SharedPrefColor(this).loadNightModeState()) {
            setTheme(R.style.DarkAppTheme);
        } else {
            setTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_main);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        openOnClick(R.id.settings_theme, SettingsColor.class);
        openOnClick(R.id.settings_dialog, SettingsDialog.class);
        openOnClick(R.id.settings_yazyk, SettingsYazyk.class);
        openOnClick(R.id.settings_result_test, SettingsResultTest.class);
        openOnClick(R.id.settings_another_apps, another_apps.class);
    }

    /**
     * Back goes up to MainScreen, as the settings screens go up to this one, so that MainScreen is
     * rebuilt in the chosen theme.
     */
    @Override
    public void onBackPressed() {
        NavUtils.navigateUpFromSameTask(this);
    }

    /**
     * The target class is captured when the listener is made. Each tap starts a new instance and
     * leaves this screen on the stack underneath.
     */
    void openOnClick(int rowId, final Class<?> screen) {
        findViewById(rowId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingsMain.this, screen));
            }
        });
    }
}
