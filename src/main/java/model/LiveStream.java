/*
 * Channel holder whose flags tvArchive, hasEPG, isFavorite and isLocked are ints rather than
 * booleans. Its getters rename fields, for example getName and getImage.
 */
package model;

// Live channel: a row of live_table (streamId is the row key, 0 lets the table assign one).
public class LiveStream {
    /**
     * Private with a getter and no setter, so only the constructor sets it.
     */
    private int streamId;
    /**
     * Separate from streamId; no getter here reads it.
     */
    public Integer id;
    public String streamDisplayName;
    /**
     * Boxed, so getCategoryId may return null.
     */
    public Integer categoryId;
    public String streamIcon;
    public Integer viewOrder;
    public int tvArchive;
    public int hasEPG;
    public String streamUrl;
    /**
     * Nothing here limits this to 0 or 1; setFavorite stores whatever int it is given.
     */
    public int isFavorite;
    public int isLocked;

    public LiveStream(int streamId, Integer id, String streamDisplayName, Integer categoryId, String streamIcon, Integer viewOrder, int tvArchive, int hasEPG, String streamUrl, int isFavorite, int isLocked) {
        this.streamId = streamId;
        this.id = id;
        this.streamDisplayName = streamDisplayName;
        this.categoryId = categoryId;
        this.streamIcon = streamIcon;
        this.viewOrder = viewOrder;
        this.tvArchive = tvArchive;
        this.hasEPG = hasEPG;
        this.streamUrl = streamUrl;
        this.isFavorite = isFavorite;
        this.isLocked = isLocked;
    }

    public int getStreamId() {
        return streamId;
    }

    public String getName() {
        return streamDisplayName;
    }

    public String getImage() {
        return streamIcon;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public int getArchive() {
        return tvArchive;
    }

    public int getFavorite() {
        return isFavorite;
    }

    public void setFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getLocked() {
        return isLocked;
    }

    public void setLocked(int isLocked) {
        this.isLocked = isLocked;
    }
}
