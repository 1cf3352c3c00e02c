/*
 * Saves and loads a single integer under "FirstLessons" in the private file "filename_lessons",
 * defaulting to 1 when nothing has been saved.
 */
package za.valnolio.teach.business.settings.shared_prefrncs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefFirstStartLessons {
    SharedPreferences mySharedPrefFirstStartLessons;
    public SharedPrefFirstStartLessons(Context context){
        mySharedPrefFirstStartLessons = context.getSharedPreferences("filename_lessons",Context.MODE_PRIVATE);
    }

    public void setFirstStartLessonsState(Integer state) {
        SharedPreferences.Editor editor = mySharedPrefFirstStartLessons.edit();
        editor.putInt("FirstLessons", state);
        // The write is synchronous. Once commit returns, a later load through any instance over
        // this file in the same process sees the new value.
        editor.commit();
    }

    public Integer loadFirstStartLessonsState (){
        Integer stateFirstStartLessons = mySharedPrefFirstStartLessons.getInt("FirstLessons", 1);
        return stateFirstStartLessons;
    }
}
