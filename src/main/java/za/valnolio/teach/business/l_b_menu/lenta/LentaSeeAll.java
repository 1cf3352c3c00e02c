/*
 * Builds a list page from two string arrays named in the intent. Rows show the titles array, and a
 * tap opens a dialog with the entry at the same index in the details array. Both arrays are looked
 * up by name at run time, so the names the caller sends must match array resources in this
 * package.
 */
package za.valnolio.teach.business.l_b_menu.lenta;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import za.valnolio.teach.business.BaseActivity;
import za.valnolio.teach.business.R;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefColor;

/**
 * Страница материала ленты. "tStory" и "dStory" называют два string-array одной длины: заголовки
 * записей и их пояснения; "Title" - заголовок страницы. Нажатие на запись i показывает пояснение i.
 */
public class LentaSeeAll extends BaseActivity {

    SharedPrefColor sharedpref;
    String[] titles;
    String[] details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        sharedpref = new SharedPrefColor(this);
        if (sharedpref.loadNightModeState() == true) {
            setTheme(R.style.DarkAppThemeNoBar);
        } else {
            setTheme(R.style.AppThemeNoBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lenta_see_all);
        initToolbar(true);
        enableUpButton();

        String tStory = getIntent().getStringExtra("tStory");
        String dStory = getIntent().getStringExtra("dStory");
        setTitle(getIntent().getStringExtra("Title"));

        // getIdentifier returns 0 for an unknown name, and getStringArray(0) then throws
        // Resources.NotFoundException, ending onCreate.
        titles = getResources().getStringArray(getResources().getIdentifier(tStory, "array", getPackageName()));
        details = getResources().getStringArray(getResources().getIdentifier(dStory, "array", getPackageName()));

        ListView list = findViewById(R.id.see_all_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes details with the title's position, so details must be at least as long
                // as titles or a tap throws ArrayIndexOutOfBoundsException.
                new AlertDialog.Builder(LentaSeeAll.this)
                        .setTitle(titles[position])
                        .setMessage(details[position])
                        .setPositiveButton("Понятно", null)
                        .show();
            }
        });
    }
}
