/*
 * Wraps one private preferences file of string values for test results. The file is opened through
 * the application context, so no screen is kept alive by this object.
 */
package za.valnolio.teach.business.data.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Хранит результаты тестов: счёт под id категории и число вопросов под id + "questions_count".
 */
public class AppPreference {

    private SharedPreferences mSharedPreferences;

    private AppPreference(Context context) {
        mSharedPreferences = context.getApplicationContext().getSharedPreferences("app_preference", Context.MODE_PRIVATE);
    }

    /** Обёртка лёгкая: сами настройки кэширует система, поэтому новая на каждый вызов. */
    public static AppPreference getInstance(Context context) {
        return new AppPreference(context);
    }

    /** null, если значение ещё не сохранено. */
    public String getString(String key) {
        return mSharedPreferences.getString(key, null);
    }

    public void setString(String key, String value) {
        // commit writes to disk before returning, unlike apply, so the stored result is saved by
        // the time this call ends.
        mSharedPreferences.edit().putString(key, value).commit();
    }
}
