package model;

/** An episode of a season: its name, number and stream URL. */
public class Episode {

    private String name;
    private String number;
    public String url;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
