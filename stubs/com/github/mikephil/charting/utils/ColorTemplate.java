/* Stand-in for MPAndroidChart's colour palettes, with colours of its own (see PieChart in this stand-in). */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(230, 60, 60), Color.rgb(60, 130, 230), Color.rgb(250, 200, 40)};
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(190, 230, 160), Color.rgb(250, 240, 150), Color.rgb(250, 190, 150)};
    public static final int[] MATERIAL_COLORS = {
            Color.rgb(40, 150, 140), Color.rgb(240, 100, 80), Color.rgb(70, 90, 200)};
    public static final int[] PASTEL_COLORS = {
            Color.rgb(200, 170, 220), Color.rgb(170, 210, 230), Color.rgb(240, 200, 210)};
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(250, 110, 30), Color.rgb(40, 200, 90), Color.rgb(230, 50, 150)};
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(30, 60, 120), Color.rgb(120, 160, 200), Color.rgb(200, 220, 240)};
}
