/*
 * Robolectric tests for the practice tab of MainScreen: its hint sheet, the typed-answer exercises
 * opened from Zadaniya_Screen and the multiple-choice quizzes opened from the Test_Screen grid.
 * openExercises and openTests each start a fresh MainScreen, set the subscription flag and press
 * one button, returning the started list screen; the helpers then click views by id and read texts
 * through TestSupport. Gated exercises and quiz categories start nothing until showAd is pressed
 * and 500 ms pass, while a subscribed user goes straight through. The quiz test also checks that a
 * finished quiz's score appears in its grid row once Test_Screen restarts.
 */
package za.valnolio.teach.business.uprazhneniya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import za.valnolio.teach.business.MainScreen;
import za.valnolio.teach.business.R;
import za.valnolio.teach.business.TestSupport;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefResultCircle;
import za.valnolio.teach.business.uprazhneniya.hard_zadaniya.B1_FirstPractice;
import za.valnolio.teach.business.uprazhneniya.hard_zadaniya.Zadaniya_Screen;
import za.valnolio.teach.business.uprazhneniya.tests.QuizPromptActivity;
import za.valnolio.teach.business.uprazhneniya.tests.Test_Screen;
import za.valnolio.teach.business.utilities.ActivityUtilities;

/** The Practice tab: its hint, the exercises and the tests, with their gates. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    @Test
    public void practiceHintIsShownOnce() {
        TestSupport.startMainScreen(2);
        // Counted after each start: the second MainScreen must not show the sheet again.
        assertEquals(1, practiceHints());
        TestSupport.startMainScreen(2);
        assertEquals(1, practiceHints());
    }

    @Test
    public void exerciseIsDoneAndChecked() {
        Zadaniya_Screen list = openExercises(false);
        TestSupport.click(root(list), R.id.zadaniya_1);
        B1_FirstPractice practice = TestSupport.startNext(list, B1_FirstPractice.class);
        View root = root(practice);

        // Checking an empty answer only shows a toast and leaves the result blank.
        TestSupport.click(root, R.id.practice_check);
        assertEquals("Введите ответ", ShadowToast.getTextOfLatestToast());
        assertEquals("", TestSupport.text(root, R.id.practice_result));

        // Case and extra spaces are ignored: "  my name is  anna " counts as right, and the
        // feedback echoes the stored answer.
        assertEquals("Верно! My name is Anna.", answer(root, "  my name is  anna "));
        // "at" instead of "in" counts as wrong, and the feedback gives the right answer.
        assertEquals("Неверно. Правильный ответ: I work in a bank.", answer(root, "I work at a bank."));
        answer(root, "Nice to meet you.");
        // After the third task the summary replaces the question: tasks 1 and 3 right, task 2
        // wrong, so 2 of 3.
        assertEquals("Упражнение выполнено. Правильных ответов: 2 из 3", TestSupport.text(root, R.id.practice_question));
    }

    @Test
    public void exercisesFrom11AreGated() {
        Zadaniya_Screen list = openExercises(false);
        TestSupport.click(root(list), R.id.zadaniya_10);
        // The exercise number travels as a string extra; number 10 is still free.
        assertEquals("10", TestSupport.startNext(list, B1_FirstPractice.class).getIntent().getStringExtra("number_of_zadaniye"));

        TestSupport.click(root(list), R.id.zadaniya_11);
        // Number 11 is the first gated exercise, so the click starts nothing.
        assertNull(shadowOf(list).getNextStartedActivity());
        TestSupport.click(TestSupport.latestDialogView(), R.id.showAd);
        TestSupport.idleFor(500);
        assertEquals("11", TestSupport.startNext(list, B1_FirstPractice.class).getIntent().getStringExtra("number_of_zadaniye"));

        // A subscribed user opens number 11 without the ad.
        list = openExercises(true);
        TestSupport.click(root(list), R.id.zadaniya_11);
        TestSupport.startNext(list, B1_FirstPractice.class);
    }

    @Test
    public void failedOrMissingVideoLeavesTheGatesUsable() {
        Zadaniya_Screen list = openExercises(false);
        TestSupport.adCallbacks().onRewardedVideoFailedToLoad();
        TestSupport.click(root(list), R.id.zadaniya_11);
        TestSupport.assertWatchWithoutVideo(list);

        Test_Screen tests = openTests(false);
        TestSupport.adCallbacks().onRewardedVideoFailedToLoad();
        // Row 60 is category 61, the first gated one.
        clickRow((RecyclerView) tests.findViewById(R.id.rvContent), 60);
        TestSupport.assertWatchWithoutVideo(tests);
    }

    @Test
    public void quizIsTakenAndItsScoreShownOnTheGridAndInTheChosenPalette() {
        // The result-circle setting is stored before MainScreen starts; the pie colors checked
        // below depend on it.
        new SharedPrefResultCircle(TestSupport.context()).setResultCircleState(4);
        MainScreen main = TestSupport.startMainScreen(2);
        TestSupport.click(root(main), R.id.test_btn);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Test_Screen.class.getName(), intent.getComponent().getClassName());
        // The grid is launched through a controller with the real intent, so it can be paused and
        // restarted around the quiz.
        ActivityController<Test_Screen> controller = TestSupport.launchController(Test_Screen.class, intent);
        RecyclerView grid = (RecyclerView) controller.get().findViewById(R.id.rvContent);
        // The grid holds 62 categories.
        assertEquals(62, grid.getAdapter().getItemCount());
        // A category not yet taken shows no score.
        assertEquals("", TestSupport.text(row(grid, 0), R.id.scoreText));

        clickRow(grid, 0);
        QuizPromptActivity quiz = TestSupport.startNext(controller.get(), QuizPromptActivity.class);
        // Pauses and stops the grid as it would be while the quiz covers it.
        controller.pause().stop();
        View root = root(quiz);
        assertEquals("Как по-английски «стол»?", TestSupport.text(root, R.id.quiz_question));
        chooseOption(root, "desk");
        // Answers: desk is right for the first question, stapler is wrong for the second (its
        // answer is folder), and stapler is right for the third, giving 2 of 3.
        chooseOption(root, "stapler");
        assertEquals("Неверно. Правильный ответ: folder", TestSupport.text(root, R.id.quiz_feedback));
        chooseOption(root, "stapler");
        assertEquals("Результат: 2 из 3", TestSupport.text(root, R.id.quiz_question));
        PieDataSet slices = ((PieChart) quiz.findViewById(R.id.quiz_chart)).getData().getDataSet();
        // Slice 0 holds the right answers (2), slice 1 the wrong ones (1).
        assertEquals(2f, slices.getEntryForIndex(0).getValue(), 0f);
        assertEquals(1f, slices.getEntryForIndex(1).getValue(), 0f);
        // The wrong-answer slice takes the second color of the pastel palette.
        assertEquals(ColorTemplate.PASTEL_COLORS[1], slices.getColor(1));

        quiz.finish();
        // Restarting and resuming the grid makes row 0 show the saved result while row 1 stays
        // empty.
        controller.restart().start().resume();
        TestSupport.idle();
        assertEquals("Результат: 2 из 3", TestSupport.text(row(grid, 0), R.id.scoreText));
        assertEquals("", TestSupport.text(row(grid, 1), R.id.scoreText));
    }

    @Test
    public void categoriesFrom61stAreGated() {
        Test_Screen tests = openTests(false);
        RecyclerView grid = (RecyclerView) tests.findViewById(R.id.rvContent);
        clickRow(grid, 59);
        // Adapter positions are zero-based and category ids one-based: row 59 opens category "60",
        // still free.
        assertEquals("60", quizCategory(TestSupport.startNext(tests, QuizPromptActivity.class)));

        clickRow(grid, 60);
        assertNull(shadowOf(tests).getNextStartedActivity());
        TestSupport.click(TestSupport.latestDialogView(), R.id.showAd);
        TestSupport.idleFor(500);
        QuizPromptActivity quiz = TestSupport.startNext(tests, QuizPromptActivity.class);
        assertEquals("61", quizCategory(quiz));
        // The gated category opens with a question loaded, not an empty quiz.
        assertFalse(TestSupport.text(root(quiz), R.id.quiz_question).isEmpty());

        tests = openTests(true);
        clickRow((RecyclerView) tests.findViewById(R.id.rvContent), 61);
        // Row 61 opens category "62", the last one, without the ad once subscribed.
        assertEquals("62", quizCategory(TestSupport.startNext(tests, QuizPromptActivity.class)));
    }

    /** The subscription is set after MainScreen, whose billing check answers unpaid. */
    private static Zadaniya_Screen openExercises(boolean subscribed) {
        MainScreen main = TestSupport.startMainScreen(2);
        TestSupport.setSubscribed(subscribed);
        TestSupport.click(root(main), R.id.zadaniya_btn);
        return TestSupport.startNext(main, Zadaniya_Screen.class);
    }

    /**
     * Same order as openExercises: the flag is set after MainScreen starts and before the grid
     * opens.
     */
    private static Test_Screen openTests(boolean subscribed) {
        MainScreen main = TestSupport.startMainScreen(2);
        TestSupport.setSubscribed(subscribed);
        TestSupport.click(root(main), R.id.test_btn);
        return TestSupport.startNext(main, Test_Screen.class);
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Checks the answer, goes on to the next task and tells what the check showed. */
    private static String answer(View root, String text) {
        ((EditText) root.findViewById(R.id.practice_answer)).setText(text);
        TestSupport.click(root, R.id.practice_check);
        // The result is read before practice_next, which moves on to the next task.
        String result = TestSupport.text(root, R.id.practice_result);
        TestSupport.click(root, R.id.practice_next);
        return result;
    }

    private static void chooseOption(View root, String option) {
        LinearLayout options = (LinearLayout) root.findViewById(R.id.quiz_options);
        for (int i = 0; i < options.getChildCount(); i++) {
            // Options are matched by exact text, and every child is cast to TextView.
            if (((TextView) options.getChildAt(i)).getText().toString().equals(option)) {
                options.getChildAt(i).performClick();
                TestSupport.idle();
                return;
            }
        }
        // Fails the test when no option has that text.
        throw new AssertionError("no option " + option);
    }

    private static View row(RecyclerView grid, int position) {
        // RecyclerView binds only rows near the visible area; findViewHolderForAdapterPosition
        // gives null for an unbound row, so the grid scrolls and idles first.
        grid.scrollToPosition(position);
        TestSupport.idle();
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void clickRow(RecyclerView grid, int position) {
        // The click goes to the row's lytContainer view, not to the row root.
        TestSupport.click(row(grid, position), R.id.lytContainer);
    }

    private static String quizCategory(QuizPromptActivity quiz) {
        // Category ids travel as string extras under the key from ActivityUtilities.
        return quiz.getIntent().getStringExtra(ActivityUtilities.KEY_CATEGORY_ID);
    }

    private static int practiceHints() {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = (TextView) dialog.findViewById(R.id.text_main);
            // Hints are matched by the start of their text, so other dialogs with a text_main view
            // are not counted.
            if (text != null && text.getText().toString().startsWith("Тут можно практиковать")) {
                count++;
            }
        }
        return count;
    }
}
