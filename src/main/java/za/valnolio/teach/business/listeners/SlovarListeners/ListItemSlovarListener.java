package za.valnolio.teach.business.listeners.SlovarListeners;

/**
 * Передача позиции элемента в списке
 **/
public interface ListItemSlovarListener {
    /**
     * Only the position is passed, unlike ListItemClickListener, which also passes the view.
     */
    void onItemClick(int clickedItemIndex);}
