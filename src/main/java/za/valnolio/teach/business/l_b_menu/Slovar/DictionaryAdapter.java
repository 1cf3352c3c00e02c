/*
 * An ArrayAdapter of strings whose list shows only its first few entries, because getCount caps
 * the row count.
 */
package za.valnolio.teach.business.l_b_menu.Slovar;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import java.util.List;

public class DictionaryAdapter extends ArrayAdapter<String> {
    private int maxcount=3;

    public DictionaryAdapter(@NonNull Context context, int resource, int textViewResourceId, @NonNull List<String> objects) {
        super(context, resource, textViewResourceId, objects);
    }

    // Shows at most maxcount entries
    @Override
    public int getCount() {
        // With ten items this gives 3; with two it gives 2.
        return Math.min(maxcount, super.getCount());
    }
}
