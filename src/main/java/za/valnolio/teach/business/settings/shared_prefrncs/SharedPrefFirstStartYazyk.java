/*
 * Stores an integer under "FirstYazyk" in the private file "filename_yazyk", the same file
 * SharedPrefYazyk uses for its "Yazyk" key. An unsaved value reads as 1.
 */
package za.valnolio.teach.business.settings.shared_prefrncs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefFirstStartYazyk {
    SharedPreferences mySharedPrefFirstStartYazyk;
    public SharedPrefFirstStartYazyk(Context context){
        mySharedPrefFirstStartYazyk = context.getSharedPreferences("filename_yazyk",Context.MODE_PRIVATE);
    }

    public void setFirstStartYazykState(Integer state) {
        SharedPreferences.Editor editor = mySharedPrefFirstStartYazyk.edit();
        editor.putInt("FirstYazyk", state);
        // Only the "FirstYazyk" entry changes; the other keys in the shared file keep their
        // values.
        editor.commit();
    }

    public Integer loadFirstStartYazykState (){
        Integer stateFirstStartYazyk = mySharedPrefFirstStartYazyk.getInt("FirstYazyk", 1);
        return stateFirstStartYazyk;
    }
}
