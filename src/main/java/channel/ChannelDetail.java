package channel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import model.EpgItem;

/** A stream's short EPG (the panel's get_short_epg answer). */
public class ChannelDetail {

    @SerializedName("epg_listings")
    private List<EpgItem> entries;

    public List<EpgItem> getEntries() {
        return entries;
    }
}
