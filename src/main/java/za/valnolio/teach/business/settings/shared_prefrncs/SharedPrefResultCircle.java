/*
 * Stores one integer under "Result_Circle" in the private file "filename_result_circle" and loads
 * it with a default of 1.
 */
package za.valnolio.teach.business.settings.shared_prefrncs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefResultCircle {
    SharedPreferences mySharedPrefResultCircle;
    public SharedPrefResultCircle(Context context){
        mySharedPrefResultCircle = context.getSharedPreferences("filename_result_circle",Context.MODE_PRIVATE);
    }

    public void setResultCircleState(Integer state) {
        SharedPreferences.Editor editor = mySharedPrefResultCircle.edit();
        editor.putInt("Result_Circle", state);
        // commit writes to disk before returning, and its boolean result is discarded, so a failed
        // write goes unreported.
        editor.commit();
    }

    public Integer loadResultCircleState (){
        Integer stateResultCircle = mySharedPrefResultCircle.getInt("Result_Circle", 1);
        return stateResultCircle;
    }
}
