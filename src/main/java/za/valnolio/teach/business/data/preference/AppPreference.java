package za.valnolio.teach.business.data.preference;

import android.content.Context;

// PENDING: placeholder so the build compiles; its issue makes it real.
public class AppPreference {
    public static AppPreference getInstance(Context context) {
        return new AppPreference();
    }

    public String getString(String key) {
        return null;
    }

    public void setString(String key, String value) {
    }
}
