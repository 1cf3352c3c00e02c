/* Stand-in for MPAndroidChart's percent label formatter (see PieChart in this stand-in). */
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class PercentFormatter {
    public String getFormattedValue(float value) {
        return String.format(Locale.US, "%.1f %%", value);
    }
}
