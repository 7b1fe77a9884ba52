package model;

import com.google.gson.annotations.SerializedName;

/** An EPG entry: start and end in epoch seconds, title in Base64. */
public class EpgItem {

    @SerializedName("start_timestamp")
    private String startTime;
    @SerializedName("stop_timestamp")
    private String endTime;
    private String title;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTitle() {
        return title;
    }
}
