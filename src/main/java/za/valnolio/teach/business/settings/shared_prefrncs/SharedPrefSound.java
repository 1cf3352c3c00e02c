/*
 * Saves a boolean under "Sound" in the private file "filename_sound". Unlike the night-mode and
 * subscribe flags, it reads as true until it is set.
 */
package za.valnolio.teach.business.settings.shared_prefrncs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefSound {
    SharedPreferences mySharedPrefSound;
    public SharedPrefSound(Context context){
        mySharedPrefSound = context.getSharedPreferences("filename_sound",Context.MODE_PRIVATE);
    }

    public void setSoundState(Boolean state) {
        SharedPreferences.Editor editor = mySharedPrefSound.edit();
        editor.putBoolean("Sound", state);
        // A null state throws NullPointerException when it is unboxed for putBoolean.
        editor.commit();
    }

    public Boolean loadSoundState (){
        Boolean state = mySharedPrefSound.getBoolean("Sound", true);
        return state;
    }
}
