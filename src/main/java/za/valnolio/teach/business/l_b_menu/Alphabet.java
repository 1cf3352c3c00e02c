/*
 * Shows a plain list built from the string array R.array.alphabet, one row per entry, under the
 * shared toolbar with a back arrow.
 */
package za.valnolio.teach.business.l_b_menu;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import za.valnolio.teach.business.BaseActivity;
import za.valnolio.teach.business.R;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefColor;

/**
 * Английский алфавит: каждая буква с её названием.
 */
public class Alphabet extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (new SharedPrefColor(this).loadNightModeState()) {
            setTheme(R.style.DarkAppThemeNoBar);
        } else {
            setTheme(R.style.AppThemeNoBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alphabet_screen);
        initToolbar(true);
        enableUpButton();

        ListView list = findViewById(R.id.alphabet_list);
        // Each array entry is shown as it is in a single text row, so the order and wording come
        // entirely from the resource.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.alphabet)));
    }
}
