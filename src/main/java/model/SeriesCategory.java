package model;

// Series category: a row of seriesCat_table.
public class SeriesCategory {
    public String catId;
    public String catName;
    public String catIcon;
    private Boolean isLocked;
    private Integer streamCount;
    public String catOrder;
    public String parentId;

    public SeriesCategory(String catId, String catName, String catIcon, Boolean isLocked, Integer streamCount, String catOrder, String parentId) {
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

    public Boolean getIsLocked() {
        return isLocked;
    }

    public Integer getStreamCount() {
        return streamCount;
    }
}
