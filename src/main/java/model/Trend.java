package model;

/** A trending movie or series (type "movie" or "series"). */
public class Trend {

    private String id;
    private String type;
    private String title;
    private String imageUrl;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
