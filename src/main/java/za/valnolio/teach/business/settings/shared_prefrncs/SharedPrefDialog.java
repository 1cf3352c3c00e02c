/*
 * Stores and reads one integer under "Dialog" in the private file "filename_dialog".
 * SharedPrefFirstStartDialog opens the same file under its own key, "FirstDialog".
 */
package za.valnolio.teach.business.settings.shared_prefrncs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefDialog {
    SharedPreferences mySharedPrefDialog;
    public SharedPrefDialog(Context context){
        mySharedPrefDialog = context.getSharedPreferences("filename_dialog",Context.MODE_PRIVATE);
    }

    public void setDialogState(Integer state) {
        SharedPreferences.Editor editor = mySharedPrefDialog.edit();
        editor.putInt("Dialog", state);
        editor.commit();
    }

    public Integer loadDialogState (){
        // Returns 1 until setDialogState has committed a value.
        Integer state = mySharedPrefDialog.getInt("Dialog", 1);
        return state;
    }
}
