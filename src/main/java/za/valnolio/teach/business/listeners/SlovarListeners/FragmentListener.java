package za.valnolio.teach.business.listeners.SlovarListeners;

/**
 * Передача строковой переменной search
 **/
public interface FragmentListener {
    /**
     * Receives the search text; it passes a string where the other item listeners pass a position.
     */
    void onItemClick(String search);
}
