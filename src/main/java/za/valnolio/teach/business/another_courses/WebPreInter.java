/*
 * Reuses WebElem unchanged except for the key, so its onCreate loads this screen's extra.
 */
package za.valnolio.teach.business.another_courses;

/** Страница урока курса; адрес приходит под ключом "linksPreInter". */
public class WebPreInter extends WebElem {
    @Override
    protected String linkKey() {
        return "linksPreInter";
    }
}
