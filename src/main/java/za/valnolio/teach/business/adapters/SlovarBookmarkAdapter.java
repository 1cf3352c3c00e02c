package za.valnolio.teach.business.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import za.valnolio.teach.business.listeners.SlovarListeners.ListItemSlovarListener;

// PENDING: placeholder so the build compiles; its issue makes it real.
public class SlovarBookmarkAdapter extends BaseAdapter {
    public SlovarBookmarkAdapter(Context context, ArrayList<String> source) {
    }

    public void setOnItemClick(ListItemSlovarListener listener) {
    }

    public void setOnItemDeleteClick(ListItemSlovarListener listener) {
    }

    public void removeItem(int position) {
    }

    public void clear() {
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
