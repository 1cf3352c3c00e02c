/*
 * Keeps an integer under "Fragment" in the private file "filename_fragment". A missing value loads
 * as 1.
 */
package za.valnolio.teach.business.settings.shared_prefrncs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefMainFragment {
    SharedPreferences mySharedPrefFragment;
    public SharedPrefMainFragment(Context context){
        mySharedPrefFragment = context.getSharedPreferences("filename_fragment",Context.MODE_PRIVATE);
    }

    public void setFragmentState(Integer state) {
        SharedPreferences.Editor editor = mySharedPrefFragment.edit();
        editor.putInt("Fragment", state);
        // The write finishes before the method returns, so a loadFragmentState call right after it
        // sees the new value.
        editor.commit();
    }

    public Integer loadFragmentState (){
        Integer stateFragment = mySharedPrefFragment.getInt("Fragment", 1);
        return stateFragment;
    }
}
