/*
 * Live category holder whose getters rename columns: getId, getName and getImage return id,
 * categoryName and categoryIcon.
 */
package model;

// Live category: a row of liveCat_table.
public class CategoryItem {
    public String id;
    public String categoryName;
    public Integer categoryType;
    public String categoryIcon;
    public String viewOrder;
    public Integer chCount;
    /**
     * Boxed Boolean that may be null; isLocked() reads null as false, so an unknown flag counts as
     * unlocked.
     */
    public Boolean isLocked;
    public Integer parent;

    public CategoryItem(String id, String categoryName, Integer categoryType, String categoryIcon, String viewOrder, Integer chCount, Boolean isLocked, Integer parent) {
        this.id = id;
        this.categoryName = categoryName;
        this.categoryType = categoryType;
        this.categoryIcon = categoryIcon;
        this.viewOrder = viewOrder;
        this.chCount = chCount;
        this.isLocked = isLocked;
        this.parent = parent;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return categoryName;
    }

    public String getImage() {
        return categoryIcon;
    }

    public boolean isLocked() {
        return isLocked != null && isLocked;
    }

    public void setLocked(boolean isLocked) {
        // The primitive argument is boxed, so after any call to this setter the field is never
        // null.
        this.isLocked = isLocked;
    }
}
