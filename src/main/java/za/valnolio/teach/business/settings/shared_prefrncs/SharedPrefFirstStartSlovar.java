/*
 * Keeps an integer under "FirstSlovar" in the private file "filename_slovar". Loads default to 1
 * when the key is missing.
 */
package za.valnolio.teach.business.settings.shared_prefrncs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefFirstStartSlovar {
    SharedPreferences mySharedPrefFirstStartSlovar;
    public SharedPrefFirstStartSlovar(Context context){
        mySharedPrefFirstStartSlovar = context.getSharedPreferences("filename_slovar",Context.MODE_PRIVATE);
    }

    public void setFirstStartSlovarState(Integer state) {
        SharedPreferences.Editor editor = mySharedPrefFirstStartSlovar.edit();
        editor.putInt("FirstSlovar", state);
        // commit writes synchronously, so calling this on the main thread waits on storage. A null
        // state throws NullPointerException.
        editor.commit();
    }

    public Integer loadFirstStartSlovarState (){
        Integer stateFirstStartSlovar = mySharedPrefFirstStartSlovar.getInt("FirstSlovar", 1);
        return stateFirstStartSlovar;
    }
}
