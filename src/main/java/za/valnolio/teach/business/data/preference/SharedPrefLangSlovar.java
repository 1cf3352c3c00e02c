/*
 * Saves and reads the dictionary's translation direction as one boolean in its own private
 * preferences file.
 */
package za.valnolio.teach.business.data.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefLangSlovar {
    SharedPreferences mySharedPrefLangSlovar;
    public SharedPrefLangSlovar(Context context){
        mySharedPrefLangSlovar = context.getSharedPreferences("filename_lang_slovar",Context.MODE_PRIVATE);
    }

    /**
     * True means English to Russian, false Russian to English.
     */
    public void setLangSlovarState(Boolean state) {
        SharedPreferences.Editor editor = mySharedPrefLangSlovar.edit();
        // A null state is unboxed here and throws NullPointerException.
        editor.putBoolean("LangSlovar", state);
        // commit finishes the disk write before returning.
        editor.commit();
    }

    /**
     * Returns true (English to Russian) until a state has been saved.
     */
    public Boolean loadLangSlovarState (){
        Boolean state = mySharedPrefLangSlovar.getBoolean("LangSlovar", true);
        return state;
    }
}
