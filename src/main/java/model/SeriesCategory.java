package model;

// Series category: a row of seriesCat_table (the columns of movie_Cat_table).
public class SeriesCategory extends Category {

    public SeriesCategory(String catId, String catName, String catIcon, Boolean isLocked, Integer streamCount, String catOrder, String parentId) {
        super(catId, catName, catIcon, isLocked, streamCount, catOrder, parentId);
    }

    public Boolean getIsLocked() {
        return isLocked();
    }
}
