package za.valnolio.teach.business.data.preference;

import android.content.Context;

// PENDING: placeholder so the build compiles; its issue makes it real.
public class SharedPrefLangSlovar {
    public SharedPrefLangSlovar(Context context) {
    }

    public void setLangSlovarState(Boolean state) {
    }

    public Boolean loadLangSlovarState() {
        return true;
    }
}
