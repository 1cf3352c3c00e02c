/*
 * Reuses C1_FirstText with the text_2 title, en and ru string resources passed to its constructor.
 */
package za.valnolio.teach.business.l_b_menu.lenta.texts;

import za.valnolio.teach.business.R;

public class C2_SecondText extends C1_FirstText {
    public C2_SecondText() {
        super(R.string.text_2_title, R.string.text_2_en, R.string.text_2_ru);
    }
}
