/*
 * Holds one quiz category as an id and a name. Both are set in the constructor and only read
 * afterwards, with no check on either value.
 */
package za.valnolio.teach.business.models.quiz;

/**
 * Категория теста из assets/json/categories/quiz_category.json.
 */
public class CategoryModel {
    private String categoryId;
    private String categoryName;

    public CategoryModel(String categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
