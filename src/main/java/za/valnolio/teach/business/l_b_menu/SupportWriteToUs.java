/*
 * Support screen whose single button opens the address stored in R.string.support_link with
 * whichever app handles it.
 */
package za.valnolio.teach.business.l_b_menu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import za.valnolio.teach.business.BaseActivity;
import za.valnolio.teach.business.R;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefColor;

/**
 * Поддержка: кнопка открывает чат поддержки.
 */
public class SupportWriteToUs extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate.
        if (new SharedPrefColor(this).loadNightModeState()) {
            setTheme(R.style.DarkAppThemeNoBar);
        } else {
            setTheme(R.style.AppThemeNoBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.support_write_to_us);
        initToolbar(true);
        enableUpButton();

        findViewById(R.id.support_chat_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW lets the system choose the app by the link's scheme.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.support_link))));
            }
        });
    }
}
