/*
 * Shows a filtered word list and reports taps. A word source and a filter text can arrive before
 * the view exists, so both are stored. onViewCreated builds the adapter from the stored source,
 * and each new adapter gets the last filter text applied again. A tap asks the adapter for the
 * word at the tapped row and passes it to the listener, if one is set.
 */
package za.valnolio.teach.business.l_b_menu.Slovar;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import za.valnolio.teach.business.R;
import za.valnolio.teach.business.listeners.SlovarListeners.FragmentListener;

/**
 * Lists the words of the current direction that match the search text. A tap passes the word to
 * the listener.
 */
public class DictionaryFragment extends Fragment {

    private FragmentListener listener;
    ListView dicList;
    DictionaryAdapter adapter;

    // SlovarFragment hands these over before this view exists, so they are kept until the list is
    // made.
    private ArrayList<String> mSource = new ArrayList<>();
    private String mFilterValue = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dictionary, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dicList = (ListView) view.findViewById(R.id.dictionaryList);
        dicList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (listener != null) {
                    // Read from the adapter, not from mSource, because the row index counts only
                    // the rows the adapter shows.
                    listener.onItemClick(adapter.getItem(i));
                }
            }
        });
        // Replays a source handed over before the view existed; the initial empty list gives an
        // empty adapter.
        resetDataSource(mSource);
    }

    public void resetDataSource(ArrayList<String> source) {
        mSource = source;
        // Before the view exists, only the source is kept.
        if (getView() != null) {
            adapter = new DictionaryAdapter(getActivity(), R.layout.dictionary_list_item, R.id.tvDictionaryWord, source);
            dicList.setAdapter(adapter);
            // Re-applies the last filter, so a fresh source shows the same search as before.
            filterValue(mFilterValue);
        }
    }

    public void filterValue(String value) {
        mFilterValue = value;
        // adapter is null until the first resetDataSource call after the view exists, so the value
        // waits in mFilterValue until then.
        if (adapter != null) {
            adapter.getFilter().filter(value);
        }
    }

    public void setOnFragmentListener(FragmentListener listener) {
        this.listener = listener;
    }
}
