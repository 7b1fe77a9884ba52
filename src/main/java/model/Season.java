package model;

import java.util.List;

/** A season of a series, with its episodes. */
public class Season {

    private int number;
    private List<Episode> episodes;

    public int getNumber() {
        return number;
    }

    public List<Episode> getEpisodes() {
        return episodes;
    }
}
