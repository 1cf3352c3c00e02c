/*
 * Holds one slider page's image as an int, fixed at construction.
 */
package za.valnolio.teach.business.models.sliders_model;

/**
 * Одна страница слайдера подборок в ленте: её картинка.
 */
public class ModelLentaPager {

    private int image;

    public ModelLentaPager(int image) {
        this.image = image;
    }

    public int getImage() {
        return image;
    }
}
