package dao;

import model.ChannelSettings;
import io.reactivex.Single;

// The favourite/lock flags of item_settings_table, per entityId and origin.
public interface ChannelSettingsDao {
    void insertSettings(ChannelSettings settings);

    void updateSettings(ChannelSettings settings);

    /**
     * The Single fails with EmptyResultSetException when no row matches.
     */
    Single<ChannelSettings> getSettings(String entityId, int origin);

    /**
     * Runs synchronously on the calling thread.
     */
    Boolean hasSettings(String entityId, int origin);
}
