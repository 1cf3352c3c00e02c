/*
 * Persists one boolean under the key "NightMode" in the private preference file "filename" and
 * reads it back, returning false until a value has been stored.
 */
package za.valnolio.teach.business.settings.shared_prefrncs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefColor {
    SharedPreferences mySharedPref;
    public SharedPrefColor(Context context){
        mySharedPref = context.getSharedPreferences("filename",Context.MODE_PRIVATE);
    }

    public void setNightModeState(Boolean state) {
        SharedPreferences.Editor editor = mySharedPref.edit();
        editor.putBoolean("NightMode", state);
        // commit writes to disk before returning, and its success result is discarded. A null
        // state throws NullPointerException when it is unboxed for putBoolean.
        editor.commit();
    }

    public Boolean loadNightModeState (){
        Boolean state = mySharedPref.getBoolean("NightMode", false);
        return state;
    }
}
