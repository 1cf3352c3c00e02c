package za.valnolio.teach.business.models.sliders_model;

// PENDING: placeholder so the build compiles; its issue makes it real.
public class ModelLessonSlider {
    public ModelLessonSlider(int image, String title, String level, String lessons, String hours) {
    }
}
