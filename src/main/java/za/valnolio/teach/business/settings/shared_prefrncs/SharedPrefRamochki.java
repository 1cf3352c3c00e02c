/*
 * Persists an integer under "Ramochki" in the private file "filename_ramochki", which reads back
 * as 1 until something is committed.
 */
package za.valnolio.teach.business.settings.shared_prefrncs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefRamochki {
    SharedPreferences mySharedPrefRamochki;
    public SharedPrefRamochki(Context context){
        mySharedPrefRamochki = context.getSharedPreferences("filename_ramochki",Context.MODE_PRIVATE);
    }

    public void setRamochkiState(Integer state) {
        SharedPreferences.Editor editor = mySharedPrefRamochki.edit();
        editor.putInt("Ramochki", state);
        // Null input fails with NullPointerException on unboxing. The commit result is not
        // checked.
        editor.commit();
    }

    public Integer loadRamochkiState (){
        Integer stateRamochki = mySharedPrefRamochki.getInt("Ramochki", 1);
        return stateRamochki;
    }
}
