/*
 * Starts screens for callers. A lazily created single instance holds no state, and both methods
 * build an explicit Intent, start it and optionally finish the caller.
 */
package za.valnolio.teach.business.utilities;

import android.app.Activity;
import android.content.Intent;

/**
 * Запуск экранов приложения из одного места.
 */
public class ActivityUtilities {

    /** Ключ, под которым экран теста получает id категории. */
    public static final String KEY_CATEGORY_ID = "category_id";

    /**
     * Created on the first getInstance call and kept afterwards.
     */
    private static ActivityUtilities sActivityUtilities = null;

    public static ActivityUtilities getInstance() {
        if (sActivityUtilities == null) {
            sActivityUtilities = new ActivityUtilities();
        }
        return sActivityUtilities;
    }

    /** Открывает экран и, если shouldFinish, закрывает текущий. */
    public void invokeNewActivity(Activity activity, Class<?> tClass, boolean shouldFinish) {
        Intent intent = new Intent(activity, tClass);
        activity.startActivity(intent);
        // Finishing after startActivity takes the caller off the back stack, so back from the new
        // screen skips it.
        if (shouldFinish) {
            activity.finish();
        }
    }

    /** Открывает экран теста выбранной категории. */
    public void invokeCommonQuizActivity(Activity activity, Class<?> tClass, String categoryId, boolean shouldFinish) {
        Intent intent = new Intent(activity, tClass);
        // QuizPromptActivity reads the id under this key.
        intent.putExtra(KEY_CATEGORY_ID, categoryId);
        activity.startActivity(intent);
        if (shouldFinish) {
            activity.finish();
        }
    }
}
