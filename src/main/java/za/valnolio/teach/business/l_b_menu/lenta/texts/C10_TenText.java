/*
 * Shows text 10 on C1_FirstText's screen by passing its title, English and Russian resources.
 */
package za.valnolio.teach.business.l_b_menu.lenta.texts;

import za.valnolio.teach.business.R;

public class C10_TenText extends C1_FirstText {
    public C10_TenText() {
        super(R.string.text_10_title, R.string.text_10_en, R.string.text_10_ru);
    }
}
