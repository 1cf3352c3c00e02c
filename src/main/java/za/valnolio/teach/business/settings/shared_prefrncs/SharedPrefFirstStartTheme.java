/*
 * Persists an integer under "FirstTheme" in the private file "filename_theme", returning 1 before
 * any save.
 */
package za.valnolio.teach.business.settings.shared_prefrncs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefFirstStartTheme {
    SharedPreferences mySharedPrefFirstStartTheme;
    public SharedPrefFirstStartTheme(Context context){
        mySharedPrefFirstStartTheme = context.getSharedPreferences("filename_theme",Context.MODE_PRIVATE);
    }

    public void setFirstStartThemeState(Integer state) {
        SharedPreferences.Editor editor = mySharedPrefFirstStartTheme.edit();
        editor.putInt("FirstTheme", state);
        editor.commit();
    }

    public Integer loadFirstStartThemeState (){
        // getInt throws ClassCastException if a non-integer value was ever stored under
        // "FirstTheme" in this file.
        Integer stateFirstStartTheme = mySharedPrefFirstStartTheme.getInt("FirstTheme", 1);
        return stateFirstStartTheme;
    }
}
