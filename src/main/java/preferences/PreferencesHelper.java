package preferences;

/** The program's stored settings: account, panel, player and screen state. */
public interface PreferencesHelper {

    void setPortalUrl(String portalUrl);

    void setTimeZone(String timeZone);

    void setUserAgent(String userAgent);

    void setSerialNumber(String serialNumber);

    void setMacAddress(String macAddress);

    void setUsername(String username);

    void setPassword(String password);

    void setAccountId(String accountId);

    void setToken(String token);

    /**
     * AppPreferences stores the Long values with putLong, so passing null throws.
     */
    void setExpiryTime(Long expiryTime);

    void setSelectedCountry(String selectedCountry);

    void setServerUrl(String serverUrl);

    void setLastSyncTime(Long lastSyncTime);

    void setLastEpgTime(Long lastEpgTime);

    void setSettingsPassword(String settingsPassword);

    void setActivationCode(String activationCode);

    void setLastPosition(int lastPosition);

    void setPlayerType(int playerType);

    void setCodeLogin(Boolean isCodeLogin);

    void setViewMode(int viewMode);

    void setBaseUrl(String baseUrl);

    void setSelectedTab(int selectedTab);

    void setRunOnStart(Boolean isRunOnStart);

    /**
     * Boxed, but AppPreferences never returns null here: an unset value reads as false.
     */
    Boolean isRunOnStart();

    /** 0 built-in VLC, 1 built-in ExoPlayer, 2 MX Player, other: the VLC app. */
    int getPlayerType();

    String getActivationCode();

    Boolean isCodeLogin();

    String getPortalUrl();

    String getTimeZone();

    String getUserAgent();

    String getUsername();

    String getPassword();

    String getMacAddress();

    String getToken();

    /**
     * In seconds, as UserInfoFragment multiplies it by 1000 before formatting; 0 when unset.
     */
    Long getExpiryTime();

    String getServerUrl();

    Long getLastSyncTime();

    Long getLastEpgTime();

    /** The settings password, which is also the parental (lock) password; empty when none is set. */
    String getSettingsPassword();

    int getLastPosition();

    String getBaseUrl();

    int getViewMode();

    int getSelectedTab();
}
