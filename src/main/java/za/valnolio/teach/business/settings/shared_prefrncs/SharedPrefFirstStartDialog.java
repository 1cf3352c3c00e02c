/*
 * Persists an integer under "FirstDialog" in the private file "filename_dialog", which it shares
 * with SharedPrefDialog. The distinct keys keep the two values apart within the same file.
 */
package za.valnolio.teach.business.settings.shared_prefrncs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefFirstStartDialog {
    SharedPreferences mySharedPrefFirstStartDialog;
    public SharedPrefFirstStartDialog(Context context){
        mySharedPrefFirstStartDialog = context.getSharedPreferences("filename_dialog",Context.MODE_PRIVATE);
    }

    public void setFirstStartDialogState(Integer state) {
        SharedPreferences.Editor editor = mySharedPrefFirstStartDialog.edit();
        editor.putInt("FirstDialog", state);
        editor.commit();
    }

    public Integer loadFirstStartDialogState (){
        // A missing key yields 1.
        Integer stateFirstStartDialog = mySharedPrefFirstStartDialog.getInt("FirstDialog", 1);
        return stateFirstStartDialog;
    }
}
