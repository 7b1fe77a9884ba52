package util;

/** The flag a screen sets on a channel or category: favourite or locked (ChannelSettings). */
public enum ChannelFlag {
    /**
     * Selects which of a channel's two settings an action changes.
     */
    FAVORITE, LOCK
}
