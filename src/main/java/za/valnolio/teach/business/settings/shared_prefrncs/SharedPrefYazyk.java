/*
 * Stores an integer under "Yazyk" in the private file "filename_yazyk", which
 * SharedPrefFirstStartYazyk shares under the key "FirstYazyk". Reads default to 1.
 */
package za.valnolio.teach.business.settings.shared_prefrncs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefYazyk {
    SharedPreferences mySharedPrefYazyk;
    public SharedPrefYazyk(Context context){
        mySharedPrefYazyk = context.getSharedPreferences("filename_yazyk",Context.MODE_PRIVATE);
    }

    public void setYazykState(Integer state) {
        SharedPreferences.Editor editor = mySharedPrefYazyk.edit();
        editor.putInt("Yazyk", state);
        editor.commit();
    }

    public Integer loadYazykState (){
        // getInt reads only "Yazyk", so saving the "FirstYazyk" value in the same file cannot
        // change this result.
        Integer stateYazyk = mySharedPrefYazyk.getInt("Yazyk", 1);
        return stateYazyk;
    }
}
