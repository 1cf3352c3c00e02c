/*
 * Shows one learning text as a title, an English block and a Russian block under the shared
 * toolbar. The three resource ids are fixed at construction; onCreate only applies the theme, then
 * puts them into the layout.
 */
package za.valnolio.teach.business.l_b_menu.lenta.texts;

import android.os.Bundle;
import android.widget.TextView;

import za.valnolio.teach.business.BaseActivity;
import za.valnolio.teach.business.R;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefColor;

/**
 * Экран текста для выучивания: заголовок, английский текст и его перевод. Остальные тексты
 * (C2 ... C13) наследуют этот экран и передают только свои строковые ресурсы.
 */
public class C1_FirstText extends BaseActivity {

    final int titleRes, englishRes, russianRes;
    SharedPrefColor sharedpref;

    /**
     * The system creates activities through their public no-argument constructor, which is why
     * each text subclass has one that passes its own ids.
     */
    public C1_FirstText() {
        this(R.string.text_1_title, R.string.text_1_en, R.string.text_1_ru);
    }

    protected C1_FirstText(int titleRes, int englishRes, int russianRes) {
        this.titleRes = titleRes;
        this.englishRes = englishRes;
        this.russianRes = russianRes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        sharedpref = new SharedPrefColor(this);
        if (sharedpref.loadNightModeState() == true) {
            setTheme(R.style.DarkAppThemeNoBar);
        } else {
            setTheme(R.style.AppThemeNoBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lenta_text);
        initToolbar(true);
        enableUpButton();
        // The same title resource becomes the toolbar title and the heading in the layout.
        setTitle(titleRes);

        ((TextView) findViewById(R.id.text_title)).setText(titleRes);
        ((TextView) findViewById(R.id.text_english)).setText(englishRes);
        ((TextView) findViewById(R.id.text_russian)).setText(russianRes);
    }
}
