/*
 * Lets the user choose one of six colour palettes for a pie chart of test results, and previews
 * that chart. onCreate reads the night-mode flag to pick the theme. It then reads the stored
 * palette number (1 to 6) to give the matching button its active background, and wires each button
 * to store its own number and recreate the activity. Because recreate() runs onCreate again, the
 * button highlight and the colours in showPieChart are both rebuilt from the newly stored number.
 * The number is read from SharedPrefResultCircle each time it is needed, not kept in a field.
 */
package za.valnolio.teach.business.settings.settings_main;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;

import za.valnolio.teach.business.R;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefColor;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefResultCircle;

public class SettingsResultTest extends AppCompatActivity {

    /** строка для TAG */
    final String TAG = "States";

    /** Created on SharedPrefColor Class object */
    SharedPrefColor sharedpref;
    /** сохранение палитры результатов теста */
    SharedPrefResultCircle sharedPrefResultCircle;


    /**
     * Set by showPieChart from the layout; null until that call runs near the end of onCreate.
     */
    private PieChart mPieChart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Both preference helpers are created before the theme is set, because the night-mode flag
        // decides which theme to apply; sharedPrefResultCircle is also read later by showPieChart
        // and by the click listeners.
        sharedpref=new SharedPrefColor(this);
        sharedPrefResultCircle = new SharedPrefResultCircle(this);

        // The theme is chosen before super.onCreate and setContentView so the inflated views take
        // the dark or light styles; setting it afterwards would leave views already created in the
        // old theme.
        if (sharedpref.loadNightModeState()==true){
            setTheme(R.style.DarkAppTheme);
        }else setTheme(R.style.AppTheme);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.settings_result_test);

        // The six palette buttons can only be looked up after setContentView; before it
        // findViewById returns null and the setBackground calls below would fail.
        Button button_colorful = (Button) findViewById(R.id.button_colorful);
        Button button_vordiplom = (Button) findViewById(R.id.button_vordiplom);
        Button button_material = (Button) findViewById(R.id.button_material);
        Button button_pastel = (Button) findViewById(R.id.button_pastel);
        Button button_joyful = (Button) findViewById(R.id.button_joyful);
        Button button_liberty = (Button) findViewById(R.id.button_liberty);


        // Exactly one button gets its _active drawable, chosen by the stored palette number, and
        // the other five get their plain drawable; for example a stored 3 highlights only the
        // material button. A stored value outside 1 to 6 matches no branch, so all buttons keep
        // the backgrounds from the layout.
        if (sharedPrefResultCircle.loadResultCircleState() == 1){
            button_colorful.setBackground(ContextCompat.getDrawable(this, R.drawable.colorful_color_button_active));
            button_vordiplom.setBackground(ContextCompat.getDrawable(this, R.drawable.vordiplom_color_button));
            button_material.setBackground(ContextCompat.getDrawable(this, R.drawable.material_color_button));
            button_pastel.setBackground(ContextCompat.getDrawable(this, R.drawable.pastel_color_button));
            button_joyful.setBackground(ContextCompat.getDrawable(this, R.drawable.joyful_color_button));
            button_liberty.setBackground(ContextCompat.getDrawable(this, R.drawable.liberty_color_button));
        }else
        if (sharedPrefResultCircle.loadResultCircleState() == 2){
            button_colorful.setBackground(ContextCompat.getDrawable(this, R.drawable.colorful_color_button));
            button_vordiplom.setBackground(ContextCompat.getDrawable(this, R.drawable.vordiplom_color_button_active));
            button_material.setBackground(ContextCompat.getDrawable(this, R.drawable.material_color_button));
            button_pastel.setBackground(ContextCompat.getDrawable(this, R.drawable.pastel_color_button));
            button_joyful.setBackground(ContextCompat.getDrawable(this, R.drawable.joyful_color_button));
            button_liberty.setBackground(ContextCompat.getDrawable(this, R.drawable.liberty_color_button));
        }else
        if (sharedPrefResultCircle.loadResultCircleState() == 3){
            button_colorful.setBackground(ContextCompat.getDrawable(this, R.drawable.colorful_color_button));
            button_vordiplom.setBackground(ContextCompat.getDrawable(this, R.drawable.vordiplom_color_button));
            button_material.setBackground(ContextCompat.getDrawable(this, R.drawable.material_color_button_active));
            button_pastel.setBackground(ContextCompat.getDrawable(this, R.drawable.pastel_color_button));
            button_joyful.setBackground(ContextCompat.getDrawable(this, R.drawable.joyful_color_button));
            button_liberty.setBackground(ContextCompat.getDrawable(this, R.drawable.liberty_color_button));
        }else
        if (sharedPrefResultCircle.loadResultCircleState() == 4){
            button_colorful.setBackground(ContextCompat.getDrawable(this, R.drawable.colorful_color_button));
            button_vordiplom.setBackground(ContextCompat.getDrawable(this, R.drawable.vordiplom_color_button));
            button_material.setBackground(ContextCompat.getDrawable(this, R.drawable.material_color_button));
            button_pastel.setBackground(ContextCompat.getDrawable(this, R.drawable.pastel_color_button_active));
            button_joyful.setBackground(ContextCompat.getDrawable(this, R.drawable.joyful_color_button));
            button_liberty.setBackground(ContextCompat.getDrawable(this, R.drawable.liberty_color_button));
        }else
        if (sharedPrefResultCircle.loadResultCircleState() == 5){
            button_colorful.setBackground(ContextCompat.getDrawable(this, R.drawable.colorful_color_button));
            button_vordiplom.setBackground(ContextCompat.getDrawable(this, R.drawable.vordiplom_color_button));
            button_material.setBackground(ContextCompat.getDrawable(this, R.drawable.material_color_button));
            button_pastel.setBackground(ContextCompat.getDrawable(this, R.drawable.pastel_color_button));
            button_joyful.setBackground(ContextCompat.getDrawable(this, R.drawable.joyful_color_button_active));
            button_liberty.setBackground(ContextCompat.getDrawable(this, R.drawable.liberty_color_button));
        }else
        if (sharedPrefResultCircle.loadResultCircleState() == 6){
            button_colorful.setBackground(ContextCompat.getDrawable(this, R.drawable.colorful_color_button));
            button_vordiplom.setBackground(ContextCompat.getDrawable(this, R.drawable.vordiplom_color_button));
            button_material.setBackground(ContextCompat.getDrawable(this, R.drawable.material_color_button));
            button_pastel.setBackground(ContextCompat.getDrawable(this, R.drawable.pastel_color_button));
            button_joyful.setBackground(ContextCompat.getDrawable(this, R.drawable.joyful_color_button));
            button_liberty.setBackground(ContextCompat.getDrawable(this, R.drawable.liberty_color_button_active));
        }


        // Each listener follows the same pattern: it saves its palette number, calls recreate() so
        // a new instance runs onCreate and reads that number for both the highlight and the chart,
        // then shows a short toast naming the palette. The numbers 1 to 6 here must match the ones
        // tested above and in showPieChart.
        button_colorful.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved before recreate() so the rebuilt activity already sees the new value.
                sharedPrefResultCircle.setResultCircleState(1);
                recreate();
                // recreate() only schedules the rebuild, so this line still runs in the old
                // instance; the toast uses the base context rather than the activity itself.
                Toast.makeText(SettingsResultTest.this.getBaseContext(), "Выбрана расцветка COLORFUL", Toast.LENGTH_SHORT).show();
            }
        });

        button_vordiplom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedPrefResultCircle.setResultCircleState(2);
                recreate();
                Toast.makeText(SettingsResultTest.this.getBaseContext(), "Выбрана расцветка VORDIPLOM", Toast.LENGTH_SHORT).show();
            }
        });

        button_material.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedPrefResultCircle.setResultCircleState(3);
                recreate();
                Toast.makeText(SettingsResultTest.this.getBaseContext(), "Выбрана расцветка MATERIAL", Toast.LENGTH_SHORT).show();
            }
        });

        button_pastel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedPrefResultCircle.setResultCircleState(4);
                recreate();
                Toast.makeText(SettingsResultTest.this.getBaseContext(), "Выбрана расцветка PASTEL", Toast.LENGTH_SHORT).show();
            }
        });

        button_joyful.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedPrefResultCircle.setResultCircleState(5);
                recreate();
                Toast.makeText(SettingsResultTest.this.getBaseContext(), "Выбрана расцветка JOYFUL", Toast.LENGTH_SHORT).show();
            }
        });

        button_liberty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedPrefResultCircle.setResultCircleState(6);
                recreate();
                Toast.makeText(SettingsResultTest.this.getBaseContext(), "Выбрана расцветка LIBERTY", Toast.LENGTH_SHORT).show();
            }
        });

        // Called after setContentView because it looks up the chart view by id, and after the
        // preference helper exists because it reads the palette number.
        showPieChart();

        Log.d (TAG, "another_apps: onCreate()");
    }

    //*********************************************************************************************
    // круговая диаграмма
    public void showPieChart() {

        // график
        mPieChart = (PieChart) findViewById(R.id.piechart);

        // проценты вместо количества
        mPieChart.setUsePercentValues(true);
        // отверстие в центре
        mPieChart.setDrawHoleEnabled(true);
        // радиус полупрозрачного круга вокруг отверстия
        mPieChart.setTransparentCircleRadius(65f);
        // радиус отверстия в центре
        mPieChart.setHoleRadius(65f);

        // описание
        Description description = new Description();
        // The description text comes from a string resource, so it follows the app's resource
        // locale.
        description.setText(getString(R.string.score_card));
        mPieChart.setDescription(description);

        // анимация 2 секунды (2000 мс)
        mPieChart.animateXY(2000, 2000);

        // создание массива
        ArrayList<PieEntry> pieChartArray = new ArrayList<>();

        // The three slice values are fixed: 3, 4 and 3 add up to 10, and with percent values on
        // and PercentFormatter the slices are labelled 30 %, 40 % and 30 %. Only their relative
        // sizes matter, since each value is shown as a share of the total.
        PieEntry pieEntry1 = new PieEntry(3f, getString(R.string.score));
        pieChartArray.add(pieEntry1);

        PieEntry pieEntry2 = new PieEntry(4f, getString(R.string.wrong));
        pieChartArray.add(pieEntry2);

        PieEntry pieEntry3 = new PieEntry(3f, getString(R.string.skipped));
        pieChartArray.add(pieEntry3);

        // массив с данными
        PieDataSet pieDataSet = new PieDataSet(pieChartArray, "");

        // цвет полей
        if (sharedPrefResultCircle.loadResultCircleState() == 1) {
            // The stored palette number maps to a ColorTemplate array in the same order as the
            // buttons: 1 colorful, 2 vordiplom, 3 material, 4 pastel, 5 joyful, 6 liberty. The
            // three slices take the first three colours of the chosen array in order. If the
            // number is outside 1 to 6, no setColors call runs and the data set keeps its default
            // colour.
            pieDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        }else
        if (sharedPrefResultCircle.loadResultCircleState() == 2) {
            pieDataSet.setColors(ColorTemplate.VORDIPLOM_COLORS);
        }else
        if (sharedPrefResultCircle.loadResultCircleState() == 3) {
            pieDataSet.setColors(ColorTemplate.MATERIAL_COLORS);
        }else
        if (sharedPrefResultCircle.loadResultCircleState() == 4) {
            pieDataSet.setColors(ColorTemplate.PASTEL_COLORS);
        }else
        if (sharedPrefResultCircle.loadResultCircleState() == 5) {
            pieDataSet.setColors(ColorTemplate.JOYFUL_COLORS);
        }else
        if (sharedPrefResultCircle.loadResultCircleState() == 6) {
            pieDataSet.setColors(ColorTemplate.LIBERTY_COLORS);
        }

        // данные диаграммы
        PieData pieData = new PieData(pieDataSet);
        // проценты на графике
        pieData.setValueFormatter(new PercentFormatter());
        // цвет текста
        pieData.setValueTextColor(Color.BLACK);
        // данные
        mPieChart.setData(pieData);
    }

    //**********************************************************************************************
    // методы жизненного цикла activity
    /** Вызывается при повторном запуске остановленной activity. */
    @Override
    protected void onRestart() {
        // Every lifecycle override calls the superclass first, as the framework requires, and then
        // logs under the States tag so the activity's lifecycle can be followed in logcat.
        super.onRestart();
        Log.d (TAG, "another_apps: onRestart()");
    }

    /** вызывается когда  данная активность становится видимой нашему пользователю. */
    @Override
    protected void onStart() {
        super.onStart();

        Log.d (TAG, "another_apps: onStart()");
    }

    /** Вызывается, когда система возобновляет активность activity. */
    @Override
    protected void onResume() {
        super.onResume();

        Log.d (TAG, "another_apps: onResume()");
    }

    /** Called when another activity is taking focus. */
    @Override
    protected void onPause() {
        super.onPause();
        Log.d (TAG, "another_apps: onPause()");
    }

    /** Вызывается, когда activity больше не является видимой. */
    @Override
    protected void onStop() {
        super.onStop();
        Log.d (TAG, "another_apps: onStop()");
    }

    /** Вызывается перед уничтожением activity. */
    @Override
    protected void onDestroy() {
        // Also runs for the old instance each time a palette button calls recreate().
        super.onDestroy();
        Log.d (TAG, "another_apps: onDestroy()");

    }

    //*********************************************************************************************
    // кнопка "назад"
    @Override
    public void onBackPressed() {
        //возврат на начальную страничку
        NavUtils.navigateUpFromSameTask(this);
        // закрыть данную страницу
        finish();
    }
}
