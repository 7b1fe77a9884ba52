/*
 * Series holder with only public fields and no constructor, so each field starts at null, 0 or
 * false until assigned. getImage returns icon, not iconBig.
 */
package model;

// Series: a row of series_table.
public class SeriesEntity {
    public String id;
    public String title;
    public String icon;
    public String catid;
    public String iconBig;
    public String backdrop;
    public String genre;
    public String plot;
    public String cast;
    public String rating;
    public String director;
    public String releaseDate;
    /**
     * An int here, unlike Movie's String.
     */
    public int viewOrder;
    public boolean favorite;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return icon;
    }

    public String getRating() {
        return rating;
    }
}
