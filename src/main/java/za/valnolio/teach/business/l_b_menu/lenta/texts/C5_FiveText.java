/*
 * Reuses C1_FirstText with the text_5 title, en and ru string resources passed to its constructor.
 */
package za.valnolio.teach.business.l_b_menu.lenta.texts;

import za.valnolio.teach.business.R;

public class C5_FiveText extends C1_FirstText {
    public C5_FiveText() {
        super(R.string.text_5_title, R.string.text_5_en, R.string.text_5_ru);
    }
}
