/*
 * Stores one integer under "FirstRam" in the private file "filename_ram" and returns 1 for it
 * until a value is committed.
 */
package za.valnolio.teach.business.settings.shared_prefrncs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefFirstStartRam {
    SharedPreferences mySharedPrefFirstStartRam;
    public SharedPrefFirstStartRam(Context context){
        mySharedPrefFirstStartRam = context.getSharedPreferences("filename_ram",Context.MODE_PRIVATE);
    }

    public void setFirstStartRamState(Integer state) {
        SharedPreferences.Editor editor = mySharedPrefFirstStartRam.edit();
        editor.putInt("FirstRam", state);
        // Blocks the calling thread for the disk write and drops the returned success flag. A null
        // state fails with NullPointerException on unboxing.
        editor.commit();
    }

    public Integer loadFirstStartRamState (){
        Integer stateFirstStartRam = mySharedPrefFirstStartRam.getInt("FirstRam", 1);
        return stateFirstStartRam;
    }
}
