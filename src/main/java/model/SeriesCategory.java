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

    public Boolean getIsLocked() {
        return isLocked;
    }

    public Integer getStreamCount() {
        return streamCount;
    }
}
