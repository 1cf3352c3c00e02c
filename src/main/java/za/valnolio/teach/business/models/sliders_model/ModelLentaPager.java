package za.valnolio.teach.business.models.sliders_model;

// PENDING: placeholder so the build compiles; its issue makes it real.
public class ModelLentaPager {
    public ModelLentaPager(int image) {
    }
}
