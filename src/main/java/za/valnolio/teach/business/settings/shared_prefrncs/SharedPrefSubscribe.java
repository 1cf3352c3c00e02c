/*
 * Persists a boolean under "Subscribe" in the private file "filename_subscribe", returning false
 * until a value has been committed.
 */
package za.valnolio.teach.business.settings.shared_prefrncs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefSubscribe {
    SharedPreferences mySharedPrefSubscribe;
    public SharedPrefSubscribe(Context context){
        mySharedPrefSubscribe = context.getSharedPreferences("filename_subscribe",Context.MODE_PRIVATE);
    }

    public void setSubscribeState(Boolean state) {
        SharedPreferences.Editor editor = mySharedPrefSubscribe.edit();
        editor.putBoolean("Subscribe", state);
        editor.commit();
    }

    public Boolean loadSubscribeState (){
        // The stored value is a primitive boolean that gets boxed on return, so the returned
        // Boolean is never null.
        Boolean state = mySharedPrefSubscribe.getBoolean("Subscribe", false);
        return state;
    }
}
