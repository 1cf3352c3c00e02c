/*
 * Counts app launches in a private preferences file. From the fifth counted launch on, it shows a
 * rating dialog on each launch until the user picks a button. app_launched is the entry point: it
 * raises and saves the counter, then hands the same preferences editor to showRateDialog. Each
 * dialog button writes back either a reset counter or the flag that stops both counting and
 * prompting.
 */
package za.valnolio.teach.business;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Считает запуски приложения и после нескольких запусков предлагает оценить его.
 */
public class AppRater {
    /**
     * Compared with >=, so the prompt starts on launch 5 and repeats on launches 6, 7 and later
     * while the count is not reset.
     */
    private final static int LAUNCHES_UNTIL_PROMPT = 5;
    private final static String PREFS = "apprater";

    public static void app_launched(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Once the flag is set, the counter is left untouched and no dialog appears.
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }
        // A missing count reads as 0, so the first launch stores 1; a stored 4 becomes 5 here and
        // triggers the dialog.
        long launchCount = prefs.getLong("launch_count", 0) + 1;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("launch_count", launchCount);
        // Saved before the dialog, so closing the dialog with back keeps the count at or above the
        // limit, and the dialog shows again on the next launch.
        editor.apply();
        if (launchCount >= LAUNCHES_UNTIL_PROMPT) {
            showRateDialog(mContext, editor);
        }
    }

    /**
     * "Оценить" открывает страницу в магазине, "Позже" начинает счёт заново, "Нет, спасибо"
     * больше не предлагает.
     */
    public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
        new AlertDialog.Builder(mContext)
                .setTitle("Оцените приложение")
                .setMessage("Если вам нравится приложение, пожалуйста, оцените его. Это займёт не больше минуты.")
                .setPositiveButton("Оценить", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is written before the store is opened, so the user is not asked
                        // again even when no app can take the link.
                        editor.putBoolean("dontshowagain", true).apply();
                        // Without an app store nothing opens.
                        try {
                            mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + mContext.getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNeutralButton("Позже", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Restarting from 0 means five more launches pass before the next prompt.
                        editor.putLong("launch_count", 0).apply();
                    }
                })
                .setNegativeButton("Нет, спасибо", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        editor.putBoolean("dontshowagain", true).apply();
                    }
                })
                .show();
    }
}
