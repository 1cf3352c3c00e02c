/*
 * Read-only holder: the constructor stores its five arguments unchanged and the getters return
 * them. Any null or display formatting therefore comes from the caller.
 */
package za.valnolio.teach.business.models.sliders_model;

/**
 * Одна карточка слайдера курсов: картинка, название, уровень, число уроков и время.
 * Все тексты хранятся готовыми к показу строками.
 */
public class ModelLessonSlider {
    private int image;
    private String title;
    private String level;
    private String lessons;
    private String hours;

    /**
     * level, lessons and hours are all Strings, so swapping two of them compiles without
     * complaint.
     */
    public ModelLessonSlider(int image, String title, String level, String lessons, String hours) {
        this.image = image;
        this.title = title;
        this.level = level;
        this.lessons = lessons;
        this.hours = hours;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getLevel() {
        return level;
    }

    public String getLessons() {
        return lessons;
    }

    public String getHours() {
        return hours;
    }
}
