/*
 * Reuses C1_FirstText with the text_4 title, en and ru string resources passed to its constructor.
 */
package za.valnolio.teach.business.l_b_menu.lenta.texts;

import za.valnolio.teach.business.R;

public class C4_FourText extends C1_FirstText {
    public C4_FourText() {
        super(R.string.text_4_title, R.string.text_4_en, R.string.text_4_ru);
    }
}
