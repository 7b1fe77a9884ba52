/*
 * Carries one movie's details as parsed from the panel's answer, read through getters, with the
 * stream links grouped in the nested Links, whose four fields give the order in which they are
 * tried.
 */
package model;

import java.util.List;

/** A movie's details (mode "movies_info"), as Movie info shows and plays it. */
public class MovieDetails {

    private String id;
    private String name;
    private String trailer;
    /**
     * A nested object in the answer, holding the four stream links read through Links' getters.
     */
    private Links links;
    private List<String> backdrops;
    /**
     * Kept as the panel's text; no date parsing happens here.
     */
    private String releaseDate;
    public String genre;
    /**
     * Length and rate stay strings too, shown as the panel sends them.
     */
    private String length;
    private String description;
    private String fileImageUrl;
    private String rate;
    private String directors;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTrailer() {
        return trailer;
    }

    public Links getLinks() {
        return links;
    }

    public List<String> getBackdrops() {
        return backdrops;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getLength() {
        return length;
    }

    public String getDescription() {
        return description;
    }

    public String getFileImageUrl() {
        return fileImageUrl;
    }

    public String getRate() {
        return rate;
    }

    public String getDirectors() {
        return directors;
    }

    /** The movie's stream links, tried in this order. */
    public static class Links {

        /**
         * As the repository test shows, a link the panel leaves blank comes back as an empty
         * string rather than null, so an absent link must be recognised by emptiness as well as by
         * null.
         */
        private String primaryLink;
        private String secondaryLink;
        private String tertiaryLink;
        private String fallbackLink;

        public String getPrimaryLink() {
            return primaryLink;
        }

        public String getSecondaryLink() {
            return secondaryLink;
        }

        public String getTertiaryLink() {
            return tertiaryLink;
        }

        public String getFallbackLink() {
            return fallbackLink;
        }
    }
}
