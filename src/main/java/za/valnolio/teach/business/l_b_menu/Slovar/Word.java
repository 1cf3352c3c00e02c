/*
 * Holds one entry as two public strings that start as empty strings rather than null.
 */
package za.valnolio.teach.business.l_b_menu.Slovar;

/**
 * One dictionary entry: the word and its translation, as DBHelper reads them from the key and
 * value columns.
 */
public class Word {
    public String key = "";
    public String value = "";
}
