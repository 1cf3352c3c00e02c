/*
 * Shows text 11 on C1_FirstText's screen by passing its title, English and Russian resources.
 */
package za.valnolio.teach.business.l_b_menu.lenta.texts;

import za.valnolio.teach.business.R;

public class C11_ElevenText extends C1_FirstText {
    public C11_ElevenText() {
        super(R.string.text_11_title, R.string.text_11_en, R.string.text_11_ru);
    }
}
