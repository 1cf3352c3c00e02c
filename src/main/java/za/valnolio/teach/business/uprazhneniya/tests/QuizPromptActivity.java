/*
 * Runs a multiple-choice quiz for the category id received in the intent. onCreate loads that
 * category's questions. showQuestion then rebuilds the option buttons for the question at current.
 * A tap goes to answer, which scores it, shows feedback and moves straight on. After the last
 * question, showResult stores the outcome in AppPreference and showChart draws the right answers
 * against the wrong ones.
 */
package za.valnolio.teach.business.uprazhneniya.tests;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

import za.valnolio.teach.business.BaseActivity;
import za.valnolio.teach.business.R;
import za.valnolio.teach.business.data.preference.AppPreference;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefColor;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefResultCircle;
import za.valnolio.teach.business.utilities.ActivityUtilities;
import za.valnolio.teach.business.utilities.AssetUtilities;

/**
 * Тест одной категории: вопросы с вариантами из assets/json/questions.json (под id категории),
 * по одному. В конце счёт и число вопросов сохраняются под ключами, которые читает CategoryAdapter,
 * а круговая диаграмма показывает верные и неверные ответы в палитре из настроек.
 */
public class QuizPromptActivity extends BaseActivity {

    /** Палитры диаграммы под номерами 1..6, как в SettingsResultTest. */
    private static final int[][] PALETTES = {ColorTemplate.COLORFUL_COLORS, ColorTemplate.VORDIPLOM_COLORS,
            ColorTemplate.MATERIAL_COLORS, ColorTemplate.PASTEL_COLORS, ColorTemplate.JOYFUL_COLORS,
            ColorTemplate.LIBERTY_COLORS};

    SharedPrefColor sharedpref;
    /**
     * Used twice: as the key into questions.json and as the preference key the result is saved
     * under.
     */
    private String categoryId;
    /**
     * Empty by default, so a failed load goes straight to the result, 0 of 0, which is still
     * saved.
     */
    private JSONArray questions = new JSONArray();
    private int current = 0;
    private int score = 0;
    private TextView progressText, questionText, feedbackText;
    private LinearLayout optionsLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        sharedpref = new SharedPrefColor(this);
        // The theme has to be applied before super.onCreate, like on the other screens.
        if (sharedpref.loadNightModeState()) {
            setTheme(R.style.DarkAppThemeNoBar);
        } else {
            setTheme(R.style.AppThemeNoBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_prompt);
        initToolbar(true);
        enableUpButton();

        progressText = (TextView) findViewById(R.id.quiz_progress);
        questionText = (TextView) findViewById(R.id.quiz_question);
        feedbackText = (TextView) findViewById(R.id.quiz_feedback);
        optionsLayout = (LinearLayout) findViewById(R.id.quiz_options);

        categoryId = getIntent().getStringExtra(ActivityUtilities.KEY_CATEGORY_ID);
        try {
            // A category id absent from the file makes getJSONArray throw JSONException, which
            // leaves questions empty.
            questions = new JSONObject(AssetUtilities.readAsset(this, "json/questions.json")).getJSONArray(categoryId);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        showQuestion();
    }

    /** Показывает текущий вопрос с кнопкой на каждый вариант или, после последнего, результат. */
    private void showQuestion() {
        // Cleared before either branch, so the previous question's buttons never stay on screen,
        // nor on the result.
        optionsLayout.removeAllViews();
        if (current >= questions.length()) {
            showResult();
            return;
        }
        // Final so that the listeners below can read its answer when tapped.
        final JSONObject question = questions.optJSONObject(current);
        progressText.setText(getString(R.string.quiz_question, current + 1, questions.length()));
        questionText.setText(question.optString("question"));
        JSONArray options = question.optJSONArray("options");
        // One button per option, in the file's order. Answering removes them all, so each question
        // is scored at most once.
        for (int i = 0; i < options.length(); i++) {
            final String option = options.optString(i);
            Button button = new Button(this);
            button.setText(option);
            button.setAllCaps(false);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exact, case-sensitive string equality, with no normalizing like on the
                    // practice screen.
                    answer(option, question.optString("answer"));
                }
            });
            optionsLayout.addView(button);
        }
    }

    /**
     * The feedback is about the question just answered but stays shown under the next one, because
     * current advances right away and an answer cannot be changed.
     */
    private void answer(String chosen, String right) {
        if (chosen.equals(right)) {
            score++;
            feedbackText.setText(R.string.quiz_right);
        } else {
            // Reuses the practice screen's wrong-answer string with the right answer filled in.
            feedbackText.setText(getString(R.string.practice_wrong, right));
        }
        current++;
        showQuestion();
    }

    /** Сохраняет счёт под id категории, число вопросов под id + "questions_count". */
    private void showResult() {
        // Overwrites the category's previous result on every finish. Example: category "2" with 7
        // of 10 right saves "7" under "2" and "10" under "2questions_count".
        String scoreText = String.valueOf(score);
        String countText = String.valueOf(questions.length());
        AppPreference.getInstance(this).setString(categoryId, scoreText);
        AppPreference.getInstance(this).setString(categoryId + "questions_count", countText);
        progressText.setVisibility(View.GONE);
        questionText.setText(getString(R.string.test_screen_results, scoreText, countText));
        // Wrong answers are the remainder: 10 questions with a score of 7 gives 3.
        showChart(questions.length() - score);
    }

    /** Диаграмма результата, настроенная как образец в SettingsResultTest. */
    private void showChart(int wrong) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(score, getString(R.string.score)));
        entries.add(new PieEntry(wrong, getString(R.string.wrong)));
        PieDataSet dataSet = new PieDataSet(entries, "");
        // Numbers outside 1..6 keep the data set's default colours; 3 picks PALETTES[2],
        // MATERIAL_COLORS.
        int palette = new SharedPrefResultCircle(this).loadResultCircleState();
        if (palette >= 1 && palette <= PALETTES.length) {
            dataSet.setColors(PALETTES[palette - 1]);
        }
        PieData data = new PieData(dataSet);
        // With setUsePercentValues below, slices show shares of the total, so 7 and 3 read as 70 %
        // and 30 %.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextColor(Color.BLACK);
        Description description = new Description();
        description.setText(getString(R.string.score_card));

        PieChart chart = (PieChart) findViewById(R.id.quiz_chart);
        chart.setVisibility(View.VISIBLE);
        chart.setUsePercentValues(true);
        chart.setDrawHoleEnabled(true);
        // The hole and the translucent circle share radius 65, so no translucent ring shows around
        // the hole.
        chart.setHoleRadius(65f);
        chart.setTransparentCircleRadius(65f);
        chart.setDescription(description);
        chart.setData(data);
        // Both axes animate over 2000 ms.
        chart.animateXY(2000, 2000);
    }
}
