/*
 * Gives screens one entry point to the backend. It merges the network, cache and preference
 * interfaces and adds request builders and a single-call credential save, all of which
 * ApiRepository implements by delegating.
 */
package app.user.repository;

import api.ApiService;
import cache.CacheStore;
import preferences.PreferencesHelper;

import java.util.Map;

import org.json.JSONObject;

public interface ApiSource extends ApiService, CacheStore, PreferencesHelper {

    boolean isAcgPackage();

    JSONObject buildModeRequest(String mode);
    JSONObject buildCategoryRequest(String mode, String categoryId);
    JSONObject buildMovieRequest(String mode, String movieId);
    JSONObject buildSeriesRequest(String mode, String seriesId);
    JSONObject buildExtraRequest(String mode, String key, String value);
    String buildTimeshiftUrl(String panelId, String startDate, String endDate, String format);
    Map<String, String> buildShortEpgParams(String streamId);

    /**
     * Takes the expiry time as text; ApiRepository parses it to a long.
     */
    void saveCredentials(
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
    );
}
