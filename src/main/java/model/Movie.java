/*
 * Movie holder with every column as a public String, including rating and year, and only favorite
 * private. getTitle and getImage return streamDisplayName and streamIcon.
 */
package model;

// Movie: a row of movie_table.
public class Movie {
    public String id;
    public String streamDisplayName;
    public String categoryId;
    public String streamIcon;
    public String backdrop;
    public String viewOrder;
    public String plot;
    /**
     * Kept as a string. ViewBindings.setRatingBar turns such a string into stars by halving it, so
     * "7.4" gives 3.7, and it gives 0 when the string does not parse.
     */
    public String rating;
    public String genre;
    public String cast;
    public String year;
    public String streamUrl;
    /**
     * Set only in the constructor and has no setter, so a changed favorite needs a new Movie.
     */
    private boolean favorite;

    public Movie(String id, String streamDisplayName, String categoryId, String streamIcon, String backdrop, String viewOrder, String plot, String rating, String genre, String cast, String year, String streamUrl, boolean favorite) {
        this.id = id;
        this.streamDisplayName = streamDisplayName;
        this.categoryId = categoryId;
        this.streamIcon = streamIcon;
        this.backdrop = backdrop;
        this.viewOrder = viewOrder;
        this.plot = plot;
        this.rating = rating;
        this.genre = genre;
        this.cast = cast;
        this.year = year;
        this.streamUrl = streamUrl;
        this.favorite = favorite;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return streamDisplayName;
    }

    public String getImage() {
        return streamIcon;
    }

    public String getRating() {
        return rating;
    }
}
