package model;

// Movie category: a row of movie_Cat_table.
public class Category {
    public String catId;
    public String catName;
    public String catIcon;
    private Boolean isLocked;
    private Integer streamCount;
    public String catOrder;
    public String parentId;

    public Boolean isLocked() {
        return isLocked;
    }

    public Integer getStreamCount() {
        return streamCount;
    }
}
