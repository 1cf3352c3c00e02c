/*
 * Shows text 13 on C1_FirstText's screen by passing its title, English and Russian resources.
 */
package za.valnolio.teach.business.l_b_menu.lenta.texts;

import za.valnolio.teach.business.R;

public class C13_ThirthteenText extends C1_FirstText {
    public C13_ThirthteenText() {
        super(R.string.text_13_title, R.string.text_13_en, R.string.text_13_ru);
    }
}
