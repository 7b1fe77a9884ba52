/*
 * Builds the JSON request bodies, timeshift URLs and short EPG query maps sent to the server, and
 * puts the cache, saved preferences and network service behind one ApiSource object. Every request
 * body starts from buildBaseRequest. It reads login mode, credentials, device data and token from
 * preferences on each call, so values written by saveCredentials or the setters appear in the next
 * body built. The cache, preference and network methods pass their arguments to the matching
 * CacheStore, PreferencesHelper or ApiService method and return its result as is. They add no
 * threading, retry or caching of their own.
 */
package app.user.repository;

import android.content.Context;
import android.os.Build;

import api.ApiService;
import cache.CacheStore;
import channel.ChannelDetail;
import login.LoginResponse;
import model.Category;
import model.CategoryItem;
import model.ChannelSettings;
import model.EpgItem;
import model.LiveStream;
import model.Movie;
import model.SeriesCategory;
import model.SeriesEntity;
import model.Trend;
import preferences.PreferencesHelper;
import response.SeriesItem;
import model.MovieDetails;
import io.reactivex.Maybe;
import io.reactivex.Single;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRepository implements ApiSource {

    /**
     * api, cache and preferences are the three back ends that the delegating methods forward to;
     * none of the fields is reassigned after construction.
     */
    private final ApiService api;
    private final Context context;
    private final CacheStore cache;
    private final Gson gson;
    private final PreferencesHelper preferences;

    /**
     * Stores the five collaborators without null checks, so a null back end fails only when a
     * method that uses it runs.
     */
    public ApiRepository(
            ApiService api,
            Context context,
            CacheStore cache,
            Gson gson,
            PreferencesHelper preferences
    ) {
        this.api = api;
        this.context = context;
        this.cache = cache;
        this.gson = gson;
        this.preferences = preferences;
    }

    /**
     * Returns a constant, so isAcgPackage gives the same answer on every call and on every device.
     */
    private String getAppPackage() {
        return "com.example.macgo";
    }

    /**
     * Tests the constant package name for the substring; the shown constant contains it, so this
     * returns true.
     */
    @Override
    public boolean isAcgPackage() {
        return getAppPackage().contains("acg");
    }

    /**
     * Base request body: the activation code when logging in by code, otherwise the
     * placeholder code with user name and password, plus device data and token.
     */
    public JSONObject buildBaseRequest() {
        JSONObject requestData = new JSONObject();
        // A JSONException from any put is caught and printed, and the object is still returned
        // with the keys added before the failure, so callers never get null.
        try {
            // isCodeLogin returns a Boolean that is unboxed here, so a null stored value throws
            // NullPointerException, which the JSONException catch does not handle.
            if (isCodeLogin()) {
                requestData.put("code", getActivationCode());
            } else {
                requestData.put("code", "00000000");
                requestData.put("user", getUsername());
                requestData.put("pass", getPassword());
            }
            // On Android's JSONObject a null value removes the key instead of storing it, so an
            // unset preference is left out of the body.
            requestData.put("mac", getMacAddress());
            // sn also carries the MAC address; the serial number saved by saveCredentials is not
            // read here.
            requestData.put("sn", getMacAddress());
            requestData.put("model", Build.DEVICE);
            // group is always the integer 1.
            requestData.put("group", 1);
            // The token read here is the account id that saveCredentials stores through setToken.
            requestData.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestData;
    }

    @Override
    public JSONObject buildModeRequest(String mode) {
        // Each builder starts from a fresh base body, so keys from one request never carry into
        // another; the base has no mode key, so mode is only added.
        JSONObject requestData = buildBaseRequest();
        try {
            requestData.put("mode", mode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestData;
    }

    @Override
    public JSONObject buildCategoryRequest(String mode, String categoryId) {
        JSONObject requestData = buildBaseRequest();
        try {
            requestData.put("mode", mode);
            // catid is the only key besides mode; a null categoryId leaves catid out.
            requestData.put("catid", categoryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestData;
    }

    @Override
    public JSONObject buildMovieRequest(String mode, String movieId) {
        JSONObject requestData = buildBaseRequest();
        try {
            requestData.put("mode", mode);
            requestData.put("movie_id", movieId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestData;
    }

    @Override
    public JSONObject buildSeriesRequest(String mode, String seriesId) {
        JSONObject requestData = buildBaseRequest();
        try {
            requestData.put("mode", mode);
            requestData.put("series_id", seriesId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestData;
    }

    @Override
    public JSONObject buildExtraRequest(String mode, String key, String value) {
        JSONObject requestData = buildBaseRequest();
        try {
            // The caller's key goes in after all base keys, so it replaces a base key of the same
            // name, and a key of mode is then overwritten: buildExtraRequest("a", "mode", "b")
            // ends with mode a.
            requestData.put(key, value);
            requestData.put("mode", mode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestData;
    }

    @Override
    public String buildTimeshiftUrl(String panelId, String startDate, String endDate, String format) {
        // Parts are joined as given, with no URL encoding, and endDate comes before startDate:
        // server SRV, user u, pass p, start S, end E, panel 7 and format ts give
        // SRV/timeshift/u/p/E/S/7.ts.
        return getServerUrl() + "/timeshift/" + getUsername() + "/" + getPassword() + "/" + endDate + "/" + startDate + "/" + panelId + "."  + format;
    }

    @Override
    public Map<String, String> buildShortEpgParams(String streamId) {
        Map<String, String> params = new HashMap<>();
        params.put("username", getUsername());
        params.put("password", getPassword());
        params.put("action", "get_short_epg");
        params.put("stream_id", streamId);
        return params;
    }

    @Override
    public void saveCredentials(
            String activationCode,
            String username,
            String password,
            String macAddress,
            String serialNumber,
            String accountId,
            String portalUrl,
            String baseUrl,
            String expiryTime,
            String serverUrl
    ) {
        // Each setter is a separate preferences write in this order, so a failure part way leaves
        // the earlier values saved and the later ones unchanged.
        setActivationCode(activationCode);
        setUsername(username);
        setPassword(password);
        // The account id is stored as the token, not through setAccountId, and buildBaseRequest
        // later sends it as token.
        setToken(accountId);
        setPortalUrl(portalUrl);
        setMacAddress(macAddress);
        setSerialNumber(serialNumber);
        setBaseUrl(baseUrl);
        // The base URL is also written as the user agent, so afterwards getUserAgent and
        // getBaseUrl return the same string.
        setUserAgent(baseUrl);
        // Long.valueOf throws NumberFormatException for null, empty or non-numeric text, so "3600"
        // is stored as 3600 but "36s" throws, and then the server URL below is not saved.
        setExpiryTime(Long.valueOf(expiryTime));
        setServerUrl(serverUrl);
    }

    /**
     * From here the cache methods forward to CacheStore unchanged, and Maybe and Single results
     * are returned as CacheStore builds them, so subscribing and choosing threads is left to the
     * caller.
     */
    @Override
    public Maybe<Boolean> isCacheReady() {
        return cache.isCacheReady();
    }

    @Override
    public void clearCategories() {
        cache.clearCategories();
    }

    @Override
    public Boolean isCategoryCached(String categoryId) {
        return cache.isCategoryCached(categoryId);
    }

    @Override
    public void saveCategories(List<CategoryItem> categories) {
        cache.saveCategories(categories);
    }

    @Override
    public Single<List<CategoryItem>> getCategories() {
        return cache.getCategories();
    }

    @Override
    public void clearEpg() {
        cache.clearEpg();
    }

    @Override
    public void clearLiveStreams() {
        cache.clearLiveStreams();
    }

    @Override
    public Maybe<Boolean> hasLiveCache(String categoryId) {
        return cache.hasLiveCache(categoryId);
    }

    @Override
    public void saveLiveStreams(List<LiveStream> streams) {
        cache.saveLiveStreams(streams);
    }

    @Override
    public void saveChannelCache(int count, String categoryId) {
        cache.saveChannelCache(count, categoryId);
    }

    @Override
    public void updateChannelSettings(ChannelSettings settings) {
        cache.updateChannelSettings(settings);
    }

    @Override
    public void saveChannelSettings(ChannelSettings settings) {
        cache.saveChannelSettings(settings);
    }

    /**
     * origin is passed through with entityId; this class gives it no meaning of its own.
     */
    @Override
    public Single<ChannelSettings> getChannelSettings(String entityId, int origin) {
        return cache.getChannelSettings(entityId, origin);
    }

    @Override
    public Boolean hasSettings(String entityId, int origin) {
        return cache.hasSettings(entityId, origin);
    }

    @Override
    public boolean isLocked(String entityId, int origin) {
        return cache.isLocked(entityId, origin);
    }

    @Override
    public Single<List<LiveStream>> getLiveByCategory(String categoryId) {
        return cache.getLiveByCategory(categoryId);
    }

    @Override
    public Single<List<LiveStream>> searchLiveStreams(String query) {
        return cache.searchLiveStreams(query);
    }

    @Override
    public Single<List<Movie>> getMoviesCache(String categoryId) {
        return cache.getMoviesCache(categoryId);
    }

    @Override
    public Maybe<Boolean> shouldLoadCategory(String categoryId) {
        return cache.shouldLoadCategory(categoryId);
    }

    @Override
    public Maybe<Boolean> hasSeriesCache(String categoryId) {
        return cache.hasSeriesCache(categoryId);
    }

    @Override
    public Maybe<Boolean> isUpdateNeeded(String categoryId) {
        return cache.isUpdateNeeded(categoryId);
    }

    @Override
    public Single<List<SeriesEntity>> getSeriesCache(String categoryId) {
        return cache.getSeriesCache(categoryId);
    }

    @Override
    public void saveVodCache(int count, String categoryId) {
        cache.saveVodCache(count, categoryId);
    }

    @Override
    public void clearSeries() {
        cache.clearSeries();
    }

    @Override
    public void saveSeries(List<SeriesEntity> series) {
        cache.saveSeries(series);
    }

    @Override
    public Single<List<SeriesEntity>> getFavoriteSeries() {
        return cache.getFavoriteSeries();
    }

    /**
     * isStale, isFresh and isExpired each hand the category and count to CacheStore, which alone
     * decides how the count is judged.
     */
    @Override
    public Boolean isStale(String category, int count) {
        return cache.isStale(category, count);
    }

    @Override
    public Boolean isFresh(String category, int count) {
        return cache.isFresh(category, count);
    }

    @Override
    public Boolean isExpired(String category, int count) {
        return cache.isExpired(category, count);
    }

    @Override
    public Boolean isLiveCached(String categoryId) {
        return cache.isLiveCached(categoryId);
    }

    @Override
    public void clearMovies() {
        cache.clearMovies();
    }

    @Override
    public void saveMovies(List<Movie> movies) {
        cache.saveMovies(movies);
    }

    @Override
    public Single<List<Movie>> getFavoriteMovies() {
        return cache.getFavoriteMovies();
    }

    @Override
    public void clearCache() {
        cache.clearCache();
    }

    @Override
    public Single<List<LiveStream>> getFavoriteLiveStreams() {
        return cache.getFavoriteLiveStreams();
    }

    @Override
    public boolean isFavoriteMovie(String movieId) {
        return cache.isFavoriteMovie(movieId);
    }

    /**
     * value is passed on as an int, not a boolean; CacheStore decides which values mark a
     * favorite.
     */
    @Override
    public void setFavoriteMovie(int value, String movieId) {
        cache.setFavoriteMovie(value, movieId);
    }

    @Override
    public boolean isFavoriteSeries(String seriesId) {
        return cache.isFavoriteSeries(seriesId);
    }

    @Override
    public void setFavoriteSeries(int value, String seriesId) {
        cache.setFavoriteSeries(value, seriesId);
    }

    @Override
    public boolean isFavorite(String entityId, int origin) {
        return cache.isFavorite(entityId, origin);
    }

    /**
     * The setters and getters from here read and write PreferencesHelper directly and keep no copy
     * in this object, so the next get sees a change made elsewhere through PreferencesHelper.
     */
    @Override
    public void setPortalUrl(String portalUrl) {
        preferences.setPortalUrl(portalUrl);
    }

    @Override
    public void setTimeZone(String timeZone) {
        preferences.setTimeZone(timeZone);
    }

    @Override
    public void setUserAgent(String userAgent) {
        preferences.setUserAgent(userAgent);
    }

    @Override
    public void setSerialNumber(String serialNumber) {
        preferences.setSerialNumber(serialNumber);
    }

    @Override
    public void setMacAddress(String macAddress) {
        preferences.setMacAddress(macAddress);
    }

    @Override
    public void setUsername(String username) {
        preferences.setUsername(username);
    }

    @Override
    public void setPassword(String password) {
        preferences.setPassword(password);
    }

    @Override
    public void setAccountId(String accountId) {
        preferences.setAccountId(accountId);
    }

    @Override
    public void setToken(String token) {
        preferences.setToken(token);
    }

    @Override
    public void setExpiryTime(Long expiryTime) {
        preferences.setExpiryTime(expiryTime);
    }

    @Override
    public void setSelectedCountry(String selectedCountry) {
        preferences.setSelectedCountry(selectedCountry);
    }

    @Override
    public void setServerUrl(String serverUrl) {
        preferences.setServerUrl(serverUrl);
    }

    @Override
    public void setLastSyncTime(Long lastSyncTime) {
        preferences.setLastSyncTime(lastSyncTime);
    }

    @Override
    public void setLastEpgTime(Long lastEpgTime) {
        preferences.setLastEpgTime(lastEpgTime);
    }

    @Override
    public void setSettingsPassword(String settingsPassword) {
        preferences.setSettingsPassword(settingsPassword);
    }

    @Override
    public void setActivationCode(String activationCode) {
        preferences.setActivationCode(activationCode);
    }

    @Override
    public void setLastPosition(int lastPosition) {
        preferences.setLastPosition(lastPosition);
    }

    @Override
    public void setPlayerType(int playerType) {
        preferences.setPlayerType(playerType);
    }

    @Override
    public void setCodeLogin(Boolean isCodeLogin) {
        preferences.setCodeLogin(isCodeLogin);
    }

    @Override
    public void setViewMode(int viewMode) {
        preferences.setViewMode(viewMode);
    }

    @Override
    public void setBaseUrl(String baseUrl) {
        preferences.setBaseUrl(baseUrl);
    }

    @Override
    public void setSelectedTab(int selectedTab) {
        preferences.setSelectedTab(selectedTab);
    }

    @Override
    public void setRunOnStart(Boolean isRunOnStart) {
        preferences.setRunOnStart(isRunOnStart);
    }

    @Override
    public Boolean isRunOnStart() {
        return preferences.isRunOnStart();
    }

    @Override
    public int getPlayerType() {
        return preferences.getPlayerType();
    }

    @Override
    public String getActivationCode() {
        return preferences.getActivationCode();
    }

    /**
     * Returns the boxed Boolean as stored, and buildBaseRequest unboxes it, so null here surfaces
     * there as an exception.
     */
    @Override
    public Boolean isCodeLogin() {
        return preferences.isCodeLogin();
    }

    @Override
    public String getPortalUrl() {
        return preferences.getPortalUrl();
    }

    @Override
    public String getTimeZone() {
        return preferences.getTimeZone();
    }

    @Override
    public String getUserAgent() {
        return preferences.getUserAgent();
    }

    @Override
    public String getUsername() {
        return preferences.getUsername();
    }

    @Override
    public String getPassword() {
        return preferences.getPassword();
    }

    @Override
    public String getMacAddress() {
        return preferences.getMacAddress();
    }

    @Override
    public String getToken() {
        return preferences.getToken();
    }

    @Override
    public Long getExpiryTime() {
        return preferences.getExpiryTime();
    }

    @Override
    public String getServerUrl() {
        return preferences.getServerUrl();
    }

    @Override
    public Long getLastSyncTime() {
        return preferences.getLastSyncTime();
    }

    @Override
    public Long getLastEpgTime() {
        return preferences.getLastEpgTime();
    }

    @Override
    public String getSettingsPassword() {
        return preferences.getSettingsPassword();
    }

    @Override
    public int getLastPosition() {
        return preferences.getLastPosition();
    }

    @Override
    public String getBaseUrl() {
        return preferences.getBaseUrl();
    }

    @Override
    public int getViewMode() {
        return preferences.getViewMode();
    }

    @Override
    public int getSelectedTab() {
        return preferences.getSelectedTab();
    }

    /**
     * The network methods from here pass the JSON body or query map to ApiService unchanged;
     * callers build the body first with the build methods above.
     */
    @Override
    public Single<LoginResponse> getPlaylistInfo(JSONObject api_data) {
        return api.getPlaylistInfo(api_data);
    }

    @Override
    public Single<List<CategoryItem>> getLiveCategories(JSONObject api_data) {
        return api.getLiveCategories(api_data);
    }

    @Override
    public Single<List<LiveStream>> getChannelList(JSONObject api_data) {
        return api.getChannelList(api_data);
    }

    @Override
    public Single<List<CategoryItem>> getCategoryList(JSONObject api_data) {
        return api.getCategoryList(api_data);
    }

    @Override
    public Single<List<Movie>> getMovieList(JSONObject api_data) {
        return api.getMovieList(api_data);
    }

    @Override
    public Single<List<SeriesEntity>> getSeriesList(JSONObject api_data) {
        return api.getSeriesList(api_data);
    }

    @Override
    public Single<SeriesItem> getSeriesInfo(JSONObject api_data) {
        return api.getSeriesInfo(api_data);
    }

    @Override
    public Single<List<MovieDetails>> getVodInfo(JSONObject api_data) {
        return api.getVodInfo(api_data);
    }

    @Override
    public Single<List<Category>> getMovieCategories(JSONObject api_data) {
        return api.getMovieCategories(api_data);
    }

    /**
     * buildShortEpgParams builds a map for this call that holds no server address, so url supplies
     * it.
     */
    @Override
    public Single<ChannelDetail> getShortEpg(Map<String, String> params, String url) {
        return api.getShortEpg(params, url);
    }

    @Override
    public Single<List<EpgItem>> getEpgList(JSONObject api_data) {
        return api.getEpgList(api_data);
    }

    @Override
    public Single<List<SeriesCategory>> fetchSeriesCategories(JSONObject api_data) {
        return api.fetchSeriesCategories(api_data);
    }

    @Override
    public Single<List<Trend>> getTrends(JSONObject api_data) {
        return api.getTrends(api_data);
    }
}
