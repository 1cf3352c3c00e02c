package za.valnolio.teach.business.l_b_menu.Slovar;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

import za.valnolio.teach.business.listeners.SlovarListeners.FragmentListener;

// PENDING: placeholder so the build compiles; its issue makes it real.
public class DictionaryFragment extends Fragment {
    public void resetDataSource(ArrayList<String> source) {
    }

    public void filterValue(String value) {
    }

    public void setOnFragmentListener(FragmentListener listener) {
    }
}
