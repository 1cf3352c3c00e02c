/*
 * Shows a list of bookmarked words with a delete button on each row, reading straight from the
 * caller's list. Taps on a row and on its delete button go to two separately set listeners, each
 * given the row's position. The adapter itself changes nothing on a tap.
 */
package za.valnolio.teach.business.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;

import za.valnolio.teach.business.R;
import za.valnolio.teach.business.listeners.SlovarListeners.ListItemSlovarListener;

/**
 * Rows of bookmarked words, each with a delete button. Both listeners receive the row position.
 */
public class SlovarBookmarkAdapter extends BaseAdapter {
    private ListItemSlovarListener listener;
    private ListItemSlovarListener listenerBtnDelete;
    Context mContext;
    /**
     * The same list object the caller passed in, so removeItem and clear change the caller's data
     * too.
     */
    ArrayList<String> mSource;

    public SlovarBookmarkAdapter(Context context, ArrayList<String> source) {
        this.mContext = context;
        this.mSource = source;
    }

    public void setOnItemClick(ListItemSlovarListener listener) {
        this.listener = listener;
    }

    public void setOnItemDeleteClick(ListItemSlovarListener listener) {
        this.listenerBtnDelete = listener;
    }

    /**
     * Does not notify the ListView; rows are redrawn only after notifyDataSetChanged. An
     * out-of-range position throws IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        mSource.remove(position);
    }

    public void clear() {
        mSource.clear();
    }

    @Override
    public int getCount() {
        return mSource.size();
    }

    @Override
    public Object getItem(int position) {
        return mSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids shift when an item is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused. Everything below is set again on each call, so a reused row
        // does not keep an old word or position.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bookmark_list_item, parent, false);
        }
        TextView tvWord = convertView.findViewById(R.id.tvBookmarkWord);
        ImageButton btnDelete = convertView.findViewById(R.id.btnBookmarkDelete);
        tvWord.setText(mSource.get(position));

        // New listeners on each call capture this call's position, replacing those left from the
        // row's earlier use. With no listener set, a tap does nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listenerBtnDelete != null) {
                    listenerBtnDelete.onItemClick(position);
                }
            }
        });
        return convertView;
    }
}
