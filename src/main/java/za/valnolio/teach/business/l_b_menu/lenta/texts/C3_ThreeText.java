/*
 * Reuses C1_FirstText with the text_3 title, en and ru string resources passed to its constructor.
 */
package za.valnolio.teach.business.l_b_menu.lenta.texts;

import za.valnolio.teach.business.R;

public class C3_ThreeText extends C1_FirstText {
    public C3_ThreeText() {
        super(R.string.text_3_title, R.string.text_3_en, R.string.text_3_ru);
    }
}
