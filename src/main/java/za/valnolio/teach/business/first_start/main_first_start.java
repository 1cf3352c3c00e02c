/*
 * First-run consent screen. Each of the two buttons passes its answer to MainScreen.getIntent,
 * starts the resulting screen and closes this one.
 */
package za.valnolio.teach.business.first_start;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import za.valnolio.teach.business.MainScreen;
import za.valnolio.teach.business.R;

/**
 * Экран первого запуска: пользователь соглашается на персональную рекламу или отказывается,
 * и ответ уходит в MainScreen.
 */
public class main_first_start extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Always the day theme, unlike the screens that read the night-mode setting.
        setTheme(R.style.AppThemeNoBar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_start);

        findViewById(R.id.btn_consent_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMainScreen(true);
            }
        });
        findViewById(R.id.btn_consent_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMainScreen(false);
            }
        });
    }

    void openMainScreen(boolean consent) {
        startActivity(MainScreen.getIntent(this, consent));
        // Finishing removes this screen from the back stack, so pressing back on the main screen
        // does not return to the consent question.
        finish();
    }
}
