package za.valnolio.teach.business.listeners;

import android.view.View;

/**
 *  Implements onItemclick method for list Items.
 *  Passes the clicked item index and its view.
 **/
public interface ListItemClickListener {
    /**
     * Both arguments describe the same click: the row's index and its view.
     */
    void onItemClick(int clickedItemIndex, View v);
}
