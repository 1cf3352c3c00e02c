/*
 * Saves and reads one integer under "FirstZadaniya" in the private file "filename_zadaniya",
 * returning 1 when nothing has been saved yet.
 */
package za.valnolio.teach.business.settings.shared_prefrncs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefFirstStartZadaniya {
    SharedPreferences mySharedPrefFirstStartZadaniya;
    public SharedPrefFirstStartZadaniya(Context context){
        mySharedPrefFirstStartZadaniya = context.getSharedPreferences("filename_zadaniya",Context.MODE_PRIVATE);
    }

    public void setFirstStartZadaniyaState(Integer state) {
        SharedPreferences.Editor editor = mySharedPrefFirstStartZadaniya.edit();
        editor.putInt("FirstZadaniya", state);
        // The commit is synchronous and its result is ignored. A null argument throws
        // NullPointerException when it is unboxed for putInt.
        editor.commit();
    }

    public Integer loadFirstStartZadaniyaState (){
        Integer stateFirstStartZadaniya = mySharedPrefFirstStartZadaniya.getInt("FirstZadaniya", 1);
        return stateFirstStartZadaniya;
    }
}
