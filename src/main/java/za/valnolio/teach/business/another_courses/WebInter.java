/*
 * Reuses WebElem's whole screen; only the overridden key changes which extra gets loaded.
 */
package za.valnolio.teach.business.another_courses;

/** Страница урока курса; адрес приходит под ключом "linksInter". */
public class WebInter extends WebElem {
    @Override
    protected String linkKey() {
        return "linksInter";
    }
}
