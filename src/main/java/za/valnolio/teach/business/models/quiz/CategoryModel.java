package za.valnolio.teach.business.models.quiz;

// PENDING: placeholder so the build compiles; its issue makes it real.
public class CategoryModel {
    public CategoryModel(String categoryId, String categoryName) {
    }

    public String getCategoryId() {
        return null;
    }

    public String getCategoryName() {
        return null;
    }
}
