/*
 * Stores the program's settings as key/value pairs in one private SharedPreferences file,
 * "user_info". Each setter calls one of four private put overloads, picked by the argument's
 * static type, and each getter reads the same key back with a fixed default. A value must be read
 * with the getter of the type it was written with, because SharedPreferences throws
 * ClassCastException on a type mismatch, and the key strings in setter and getter must match
 * exactly.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

/** PreferencesHelper kept in the SharedPreferences file "user_info" (BootUpReceiver reads "runOnStartUp" there). */
public class AppPreferences implements PreferencesHelper {

    /**
     * Obtained once in the constructor; instances opened on the same file name in one process
     * share one in-memory map, which is why a fresh AppPreferences sees values another instance
     * just wrote.
     */
    private final SharedPreferences prefs;

    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    public AppPreferences(Context context) {
        prefs = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    /**
     * Each put opens its own editor and calls apply(), so the in-memory value changes at once
     * while the disk write happens later in the background; several setters in a row are several
     * separate writes.
     */
    private void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * The Long is unboxed for putLong, so a null value throws NullPointerException; the Boolean
     * overload below behaves the same way.
     */
    private void put(String key, Long value) {
        prefs.edit().putLong(key, value).apply();
    }

    private void put(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    private void put(String key, Boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    @Override
    public void setPortalUrl(String portalUrl) {
        put("portalUrl", portalUrl);
    }

    @Override
    public void setTimeZone(String timeZone) {
        put("timeZone", timeZone);
    }

    @Override
    public void setUserAgent(String userAgent) {
        put("userAgent", userAgent);
    }

    @Override
    public void setSerialNumber(String serialNumber) {
        put("serialNumber", serialNumber);
    }

    @Override
    public void setMacAddress(String macAddress) {
        put("macAddress", macAddress);
    }

    @Override
    public void setUsername(String username) {
        put("username", username);
    }

    @Override
    public void setPassword(String password) {
        put("password", password);
    }

    @Override
    public void setAccountId(String accountId) {
        put("accountId", accountId);
    }

    @Override
    public void setToken(String token) {
        put("token", token);
    }

    @Override
    public void setExpiryTime(Long expiryTime) {
        put("expiryTime", expiryTime);
    }

    @Override
    public void setSelectedCountry(String selectedCountry) {
        put("selectedCountry", selectedCountry);
    }

    @Override
    public void setServerUrl(String serverUrl) {
        put("serverUrl", serverUrl);
    }

    @Override
    public void setLastSyncTime(Long lastSyncTime) {
        put("lastSyncTime", lastSyncTime);
    }

    @Override
    public void setLastEpgTime(Long lastEpgTime) {
        put("lastEpgTime", lastEpgTime);
    }

    @Override
    public void setSettingsPassword(String settingsPassword) {
        put("settingsPassword", settingsPassword);
    }

    @Override
    public void setActivationCode(String activationCode) {
        put("activationCode", activationCode);
    }

    @Override
    public void setLastPosition(int lastPosition) {
        put("lastPosition", lastPosition);
    }

    @Override
    public void setPlayerType(int playerType) {
        put("playerType", playerType);
    }

    @Override
    public void setCodeLogin(Boolean isCodeLogin) {
        put("codeLogin", isCodeLogin);
    }

    @Override
    public void setViewMode(int viewMode) {
        put("viewMode", viewMode);
    }

    @Override
    public void setBaseUrl(String baseUrl) {
        put("baseUrl", baseUrl);
    }

    @Override
    public void setSelectedTab(int selectedTab) {
        put("selectedTab", selectedTab);
    }

    @Override
    public void setRunOnStart(Boolean isRunOnStart) {
        // The key is "runOnStartUp", not the method's name; isRunOnStart below reads the same key,
        // so both must change together.
        put("runOnStartUp", isRunOnStart);
    }

    @Override
    public Boolean isRunOnStart() {
        return prefs.getBoolean("runOnStartUp", false);
    }

    @Override
    public int getPlayerType() {
        // Reads 0 when nothing is stored, the first value of the interface's player list.
        return prefs.getInt("playerType", 0);
    }

    @Override
    public String getActivationCode() {
        return prefs.getString("activationCode", null);
    }

    @Override
    public Boolean isCodeLogin() {
        return prefs.getBoolean("codeLogin", false);
    }

    @Override
    public String getPortalUrl() {
        return prefs.getString("portalUrl", null);
    }

    @Override
    public String getTimeZone() {
        return prefs.getString("timeZone", null);
    }

    @Override
    public String getUserAgent() {
        return prefs.getString("userAgent", null);
    }

    @Override
    public String getUsername() {
        return prefs.getString("username", null);
    }

    @Override
    public String getPassword() {
        return prefs.getString("password", null);
    }

    @Override
    public String getMacAddress() {
        return prefs.getString("macAddress", null);
    }

    @Override
    public String getToken() {
        return prefs.getString("token", null);
    }

    @Override
    public Long getExpiryTime() {
        // An unset expiry reads as 0, boxed into a Long; the same default holds for both sync
        // times below.
        return prefs.getLong("expiryTime", 0);
    }

    @Override
    public String getServerUrl() {
        return prefs.getString("serverUrl", null);
    }

    @Override
    public Long getLastSyncTime() {
        return prefs.getLong("lastSyncTime", 0);
    }

    @Override
    public Long getLastEpgTime() {
        return prefs.getLong("lastEpgTime", 0);
    }

    @Override
    public String getSettingsPassword() {
        // Defaults to an empty string rather than null, which the interface takes to mean no
        // password is set.
        return prefs.getString("settingsPassword", "");
    }

    @Override
    public int getLastPosition() {
        return prefs.getInt("lastPosition", 0);
    }

    @Override
    public String getBaseUrl() {
        return prefs.getString("baseUrl", null);
    }

    @Override
    public int getViewMode() {
        return prefs.getInt("viewMode", 0);
    }

    @Override
    public int getSelectedTab() {
        return prefs.getInt("selectedTab", 0);
    }
}
