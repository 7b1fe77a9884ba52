/*
 * Holds the series details that Series info shows, as parsed from the panel's answer; every value
 * is kept as the panel sends it and read only through getters.
 */
package model;

import java.util.List;

/** The details of a series that Series info shows. */
public class SeriesDetails {

    private String title;
    private String cover;
    private List<String> backdrops;
    /**
     * Holds the panel's value unchanged; the repository test expects a short identifier here
     * rather than a full address.
     */
    private String trailer;
    private String description;
    private String country;
    private String rating;
    private String duration;
    private String ratingLabel;

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public List<String> getBackdrops() {
        return backdrops;
    }

    public String getTrailer() {
        return trailer;
    }

    public String getDescription() {
        return description;
    }

    public String getCountry() {
        return country;
    }

    public String getRating() {
        return rating;
    }

    public String getDuration() {
        return duration;
    }

    public String getRatingLabel() {
        return ratingLabel;
    }
}
