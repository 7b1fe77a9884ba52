package api;

import channel.ChannelDetail;
import model.MovieDetails;
import io.reactivex.Single;
import login.LoginResponse;
import model.Category;
import model.CategoryItem;
import model.EpgItem;
import model.LiveStream;
import model.Movie;
import model.SeriesCategory;
import model.SeriesEntity;
import model.Trend;
import response.SeriesItem;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The panel's requests: each posts the request JSON (its "mode" says what is asked) and parses the answer;
 * getShortEpg GETs the given URL with the given query parameters.
 */
public interface ApiService {

    /**
     * Each call yields a Single, so a request gives exactly one parsed answer or an error, never a
     * stream of partial results.
     */
    Single<LoginResponse> getPlaylistInfo(JSONObject api_data);

    Single<List<CategoryItem>> getLiveCategories(JSONObject api_data);

    Single<List<LiveStream>> getChannelList(JSONObject api_data);

    Single<List<CategoryItem>> getCategoryList(JSONObject api_data);

    Single<List<Movie>> getMovieList(JSONObject api_data);

    Single<List<SeriesEntity>> getSeriesList(JSONObject api_data);

    Single<SeriesItem> getSeriesInfo(JSONObject api_data);

    Single<List<MovieDetails>> getVodInfo(JSONObject api_data);

    Single<List<Category>> getMovieCategories(JSONObject api_data);

    /**
     * This is the only request built from a URL and query map instead of a JSON body.
     */
    Single<ChannelDetail> getShortEpg(Map<String, String> params, String url);

    Single<List<EpgItem>> getEpgList(JSONObject api_data);

    Single<List<SeriesCategory>> fetchSeriesCategories(JSONObject api_data);

    Single<List<Trend>> getTrends(JSONObject api_data);
}
