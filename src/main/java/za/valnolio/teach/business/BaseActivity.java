/*
 * Shared base for screens that put their own toolbar in the layout. Subclasses call
 * setContentView, then initToolbar, then enableUpButton, and the home arrow then behaves like
 * back.
 */
package za.valnolio.teach.business;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

/**
 * Общий предок экранов с собственным тулбаром: тулбар разметки становится action bar.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Делает R.id.toolbar текущего layout action bar'ом; заголовок показывается при true.
     */
    public void initToolbar(boolean isTitleEnabled) {
        // Looked up in the layout already set, so this must run after setContentView, whose layout
        // must contain R.id.toolbar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(isTitleEnabled);
    }

    /** Показывает стрелку "вверх" в тулбаре. */
    public void enableUpButton() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    /** Стрелка "вверх" работает как кнопка "назад". */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Returning true marks the item as handled, so the superclass does not process it too.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
