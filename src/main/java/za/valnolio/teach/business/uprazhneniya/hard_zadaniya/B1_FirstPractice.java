/*
 * Runs one translation exercise. onCreate loads the tasks for the given number, and then current
 * walks through them. showTask displays the task at current, or the total once current passes the
 * end. checkAnswer grades the typed answer, adds to rightCount and reveals Next. Next moves
 * current on and calls showTask again. Both the typed and the stored answer pass through normalize
 * before they are compared.
 */
package za.valnolio.teach.business.uprazhneniya.hard_zadaniya;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Locale;

import za.valnolio.teach.business.BaseActivity;
import za.valnolio.teach.business.R;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefColor;
import za.valnolio.teach.business.utilities.AssetUtilities;

/**
 * Упражнение: русские предложения по одному переводятся на английский. Номер упражнения, от "1"
 * до "20", приходит строкой под ключом "number_of_zadaniye"; задания берутся из
 * assets/json/zadaniya.json. В конце показывается, сколько ответов верны.
 */
public class B1_FirstPractice extends BaseActivity {

    SharedPrefColor sharedpref;
    /**
     * Starts empty rather than null, so every tasks.length() below also works when loading fails.
     */
    private JSONArray tasks = new JSONArray();
    /**
     * Index of the task on screen; it equals tasks.length() once the exercise is over. rightCount
     * only grows, by at most one per task, because checking is disabled after grading.
     */
    private int current = 0;
    private int rightCount = 0;
    private TextView progressText, questionText, resultText;
    private EditText answerEdit;
    private Button checkBtn, nextBtn;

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
        setContentView(R.layout.b1_first_practice);
        initToolbar(true);
        enableUpButton();

        String number = getIntent().getStringExtra("number_of_zadaniye");
        getSupportActionBar().setTitle(getString(R.string.practice_title, number));

        progressText = (TextView) findViewById(R.id.practice_progress);
        questionText = (TextView) findViewById(R.id.practice_question);
        resultText = (TextView) findViewById(R.id.practice_result);
        answerEdit = (EditText) findViewById(R.id.practice_answer);
        checkBtn = (Button) findViewById(R.id.practice_check);
        nextBtn = (Button) findViewById(R.id.practice_next);

        try {
            JSONArray zadaniya = new JSONArray(AssetUtilities.readAsset(this, "json/zadaniya.json"));
            // The number is 1-based: "3" selects element 2 of the top-level array. A number past
            // the end makes getJSONObject throw JSONException, which leaves tasks empty.
            tasks = zadaniya.getJSONObject(Integer.parseInt(number) - 1).getJSONArray("tasks");
        } catch (IOException | JSONException e) {
            // Без данных упражнение сразу показывает итог 0 из 0.
            e.printStackTrace();
        }

        checkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAnswer();
            }
        });

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next is visible only after a graded answer, so current advances once per task.
                current++;
                showTask();
            }
        });

        showTask();
    }

    /** Показывает текущее задание или, после последнего, итог. */
    private void showTask() {
        resultText.setText("");
        nextBtn.setVisibility(View.GONE);
        // >= also covers an empty list. Example: with 10 tasks and 7 right, the tenth Next sets
        // current to 10, and the total reads 7 of 10 with the input controls hidden.
        if (current >= tasks.length()) {
            progressText.setVisibility(View.GONE);
            answerEdit.setVisibility(View.GONE);
            checkBtn.setVisibility(View.GONE);
            questionText.setText(getString(R.string.practice_total, rightCount, tasks.length()));
            return;
        }
        // current + 1, so the first task reads 1 of N.
        progressText.setText(getString(R.string.practice_task, current + 1, tasks.length()));
        questionText.setText(tasks.optJSONObject(current).optString("question"));
        answerEdit.setText("");
        // Re-enabled here because checkAnswer disables both after grading.
        answerEdit.setEnabled(true);
        checkBtn.setEnabled(true);
    }

    /** Пустой ответ не принимается; иначе показывается, верен ли он, и правильный ответ. */
    private void checkAnswer() {
        String answer = answerEdit.getText().toString();
        // Whitespace alone counts as empty; nothing is graded or counted.
        if (answer.trim().isEmpty()) {
            Toast.makeText(this, R.string.practice_empty_answer, Toast.LENGTH_SHORT).show();
            return;
        }
        String right = tasks.optJSONObject(current).optString("answer");
        if (normalize(answer).equals(normalize(right))) {
            rightCount++;
            resultText.setTextColor(getResources().getColor(R.color.light_green));
            resultText.setText(getString(R.string.practice_right, right));
        } else {
            resultText.setTextColor(getResources().getColor(R.color.pink));
            resultText.setText(getString(R.string.practice_wrong, right));
        }
        // Locking the input after grading keeps a task from being counted twice. Next is the only
        // way on.
        answerEdit.setEnabled(false);
        checkBtn.setEnabled(false);
        nextBtn.setVisibility(View.VISIBLE);
    }

    /** Регистр, лишние пробелы, вид апострофа и точка в конце не влияют на проверку. */
    private static String normalize(String text) {
        return text.trim().toLowerCase(Locale.US).replace('\u2019', '\'')
                .replaceAll("\\s+", " ").replaceAll("[.!?]+$", "");
    }
}
