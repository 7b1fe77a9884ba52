package model;

// Favourite/lock flags of one entity (origin 1 = live channel, 2 = live category, 3 = movie category,
// 4 = series category): a row of item_settings_table.
public class ChannelSettings {
    public int id;
    public String entityId;
    public int itemOrder;
    public boolean isFavorite;
    public boolean isLocked;
    public int origin;

    public ChannelSettings(String entityId, int itemOrder, boolean isFavorite, boolean isLocked, int origin) {
        this.entityId = entityId;
        this.itemOrder = itemOrder;
        this.isFavorite = isFavorite;
        this.isLocked = isLocked;
        this.origin = origin;
    }

    public void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }
}
