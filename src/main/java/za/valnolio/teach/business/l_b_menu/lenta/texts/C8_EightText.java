/*
 * Reuses C1_FirstText with the text_8 title, en and ru string resources passed to its constructor.
 */
package za.valnolio.teach.business.l_b_menu.lenta.texts;

import za.valnolio.teach.business.R;

public class C8_EightText extends C1_FirstText {
    public C8_EightText() {
        super(R.string.text_8_title, R.string.text_8_en, R.string.text_8_ru);
    }
}
