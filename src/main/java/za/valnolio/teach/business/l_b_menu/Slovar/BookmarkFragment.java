/*
 * Shows the bookmarked words of the dictionary in a list and lets the user open or delete them.
 * The list is filled from DBHelper.getAllWordFromBookmark, which reads the bookmark table picked
 * by the current language flag. Tapping a row passes its text to the FragmentListener set through
 * setOnFragmentListener. Tapping a row's delete control removes that key from the database and
 * from the adapter, then hides the soft keyboard. resetDataSource reloads the list with a new
 * adapter, and DeleteAll empties both the table and the list.
 */
package za.valnolio.teach.business.l_b_menu.Slovar;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import za.valnolio.teach.business.R;
import za.valnolio.teach.business.adapters.SlovarBookmarkAdapter;
import za.valnolio.teach.business.listeners.SlovarListeners.FragmentListener;
import za.valnolio.teach.business.listeners.SlovarListeners.ListItemSlovarListener;

public class BookmarkFragment extends Fragment {

    /**
     * Either handed in by getNewInstance or made in onCreate; every database call below goes
     * through it.
     */
    private DBHelper mDBHelper;
    /**
     * Stays null until setOnFragmentListener is called, so row clicks check it before use.
     */
    private FragmentListener listener;
    ListView bookmarList;

    SlovarBookmarkAdapter adapter;
    ArrayAdapter<String> adapterDic;

    /**
     * mDBHelper is set here, not through arguments. A fragment that the system rebuilds after a
     * restart gets its own helper in onCreate.
     */
    public static BookmarkFragment getNewInstance(DBHelper dbHelper) {
        BookmarkFragment fragment = new BookmarkFragment();
        fragment.mDBHelper = dbHelper;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds a helper only when none was handed in, so a shared helper from getNewInstance is
        // kept.
        if (mDBHelper == null) mDBHelper = new DBHelper(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bookmark, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bookmarList = (ListView) view.findViewById(R.id.bookmarkList);
        // The list holds only the key strings, newest first, as ordered by the [date] column in
        // the query.
        adapter = new SlovarBookmarkAdapter(getActivity(), mDBHelper.getAllWordFromBookmark());
        bookmarList.setAdapter(adapter);
        adapter.setOnItemClick(new ListItemSlovarListener() {
            @Override
            public void onItemClick(int i) {
                if (listener != null) {
                    // The listener is read at click time, so it may be set after the view is
                    // built.
                    listener.onItemClick(String.valueOf(adapter.getItem(i)));
                }
            }
        });
        adapter.setOnItemDeleteClick(new ListItemSlovarListener() {
            @Override
            public void onItemClick(int i) {
                // The key must be read before removeItem, because removing first would shift
                // positions and getItem(i) would return the next row.
                String key = (String) adapter.getItem(i);
                // Deletes every row with this key, case ignored and any value, from the current
                // bookmark table.
                mDBHelper.removeBookmark(key);
                adapter.removeItem(i);
                adapter.notifyDataSetChanged();

                CloseKeyBoard();
            }
        });
    }

    /**
     * Reads bookmarList from onViewCreated, so it must run after the view exists; it is skipped
     * while the fragment is not attached to an activity.
     */
    public void resetDataSource() {
        if (getActivity() != null) {
            adapter = new SlovarBookmarkAdapter(getActivity(), mDBHelper.getAllWordFromBookmark());
            bookmarList.setAdapter(adapter);
            // The new adapter gets the same two handlers that onViewCreated sets up.
            adapter.setOnItemClick(new ListItemSlovarListener() {
                @Override
                public void onItemClick(int i) {
                    if (listener != null) {
                        listener.onItemClick(String.valueOf(adapter.getItem(i)));
                    }
                }
            });
            adapter.setOnItemDeleteClick(new ListItemSlovarListener() {
                @Override
                public void onItemClick(int i) {
                    // Same order as in onViewCreated: key first, then database, then adapter.
                    String key = (String) adapter.getItem(i);
                    mDBHelper.removeBookmark(key);
                    adapter.removeItem(i);
                    adapter.notifyDataSetChanged();

                    CloseKeyBoard();
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Replaces any earlier listener; passing null turns off the forwarding of row clicks.
     */
    public void setOnFragmentListener(FragmentListener listener) {
        this.listener = listener;
    }

    private void CloseKeyBoard() {
        // Hides the keyboard only when some view in the activity has focus, and uses that view's
        // window token.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void DeleteAll() {
        // Clears only the table that the current flag selects; the adapter from onViewCreated must
        // already exist.
        mDBHelper.clearBookmark();
        adapter.clear();
        adapter.notifyDataSetChanged();
    }

}
