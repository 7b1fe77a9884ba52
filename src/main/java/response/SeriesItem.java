package response;

import java.util.List;

import model.Season;
import model.SeriesDetails;

/** A series' details with its seasons and episodes (mode "series_info"). */
public class SeriesItem {

    private SeriesDetails info;
    private List<Season> seasons;

    public SeriesDetails getInfo() {
        return info;
    }

    public List<Season> getSeasons() {
        return seasons;
    }
}
