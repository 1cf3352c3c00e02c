/*
 * Keeps one integer under "FirstBiblioteka" in the private file "filename_biblioteka". Reads
 * return 1 until a value is committed, so a fresh install reads 1.
 */
package za.valnolio.teach.business.settings.shared_prefrncs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefFirstStartBiblioteka {
    SharedPreferences mySharedPrefFirstStartBiblioteka;
    public SharedPrefFirstStartBiblioteka(Context context){
        mySharedPrefFirstStartBiblioteka = context.getSharedPreferences("filename_biblioteka",Context.MODE_PRIVATE);
    }

    public void setFirstStartBibliotekaState(Integer state) {
        SharedPreferences.Editor editor = mySharedPrefFirstStartBiblioteka.edit();
        editor.putInt("FirstBiblioteka", state);
        // commit blocks until the write is on disk and ignores its boolean result. Passing null
        // throws NullPointerException during unboxing.
        editor.commit();
    }

    public Integer loadFirstStartBibliotekaState (){
        Integer stateFirstStartBiblioteka = mySharedPrefFirstStartBiblioteka.getInt("FirstBiblioteka", 1);
        return stateFirstStartBiblioteka;
    }
}
