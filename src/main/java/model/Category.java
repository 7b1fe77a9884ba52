/*
 * Plain holder whose getters rename stored columns: getId, getTitle and getImageUrl return catId,
 * catName and catIcon, while getCount and getStreamCount both return streamCount.
 */
package model;

// Movie category: a row of movie_Cat_table.
public class Category {
    public String catId;
    public String catName;
    public String catIcon;
    /**
     * Boxed, so a row may hold null; isLocked() passes null through, unlike CategoryItem's.
     */
    private Boolean isLocked;
    private Integer streamCount;
    /**
     * Order and parent id are strings and have no getters here.
     */
    public String catOrder;
    public String parentId;

    public Category(String catId, String catName, String catIcon, Boolean isLocked, Integer streamCount, String catOrder, String parentId) {
        this.catId = catId;
        this.catName = catName;
        this.catIcon = catIcon;
        this.isLocked = isLocked;
        this.streamCount = streamCount;
        this.catOrder = catOrder;
        this.parentId = parentId;
    }

    public String getId() {
        return catId;
    }

    public String getTitle() {
        return catName;
    }

    public String getImageUrl() {
        return catIcon;
    }

    public Integer getCount() {
        return streamCount;
    }

    public void setLocked(Boolean isLocked) {
        this.isLocked = isLocked;
    }

    public Boolean isLocked() {
        return isLocked;
    }

    public Integer getStreamCount() {
        return streamCount;
    }
}
