/*
 * Implements ApiService by turning each call into an HTTP request through Rx2AndroidNetworking and
 * returning an RxJava Single of the parsed result. Every method except getShortEpg posts to the
 * panel URL. The request JSON is serialized, passed through RequestCipher.encrypt, and sent as one
 * form field named "json". The response is mapped by Gson to a model class or a list of it. The
 * constructor must run before any call: it fills the static context that both getPanelUrl and
 * RequestCipher read, and it installs the Gson parser that the result mapping depends on.
 */
package com.britetro.macgo.remote;

import android.content.Context;

import api.ApiService;

import channel.ChannelDetail;

import login.LoginResponse;

import model.CategoryItem;
import model.LiveStream;
import model.Category;
import model.MovieDetails;
import model.SeriesCategory;
import model.SeriesEntity;
import model.Trend;
import model.EpgItem;
import model.Movie;

import response.SeriesItem;

import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.gsonparserfactory.GsonParserFactory;
import com.britetro.macgo.fiber4k.R;
import com.google.gson.Gson;
import com.rx2androidnetworking.Rx2AndroidNetworking;

import io.reactivex.Single;

public class AppApiHelper implements ApiService {

    /**
     * Shared with RequestCipher, which reads it directly. It stays null until the constructor
     * runs, so a request made before that throws NullPointerException when the panel URL or key is
     * read.
     */
    static Context context;

    public AppApiHelper(Context context, Gson gson) {
        // Storing the application context rather than the caller's keeps this static field from
        // holding on to an activity.
        AppApiHelper.context = context.getApplicationContext();
        // The parser factory is process-wide in AndroidNetworking. Every later getObjectSingle and
        // getObjectListSingle call decodes with this Gson, and building a second helper replaces
        // it.
        AndroidNetworking.setParserFactory(new GsonParserFactory(gson));
    }

    /** The URL every request is posted to: the panel_url setting. */
    public static String getPanelUrl() {
        return context.getString(R.string.panel_url);
    }

    @Override
    public Single<List<Category>> getMovieCategories(JSONObject data) {
        // Posts the encrypted JSON to the panel URL and expects the response body to be a JSON
        // array, which is mapped into one Category per element.
        return Rx2AndroidNetworking.post(getPanelUrl())
                .addBodyParameter("json", RequestCipher.encrypt(data.toString()))
                .build()
                .getObjectListSingle(Category.class);

    }

    @Override
    public Single<List<MovieDetails>> getVodInfo(JSONObject data) {
        // Uses the same endpoint and field as the other panel calls, so the contents of data
        // decide what the server returns. The reply is read as an array of MovieDetails.
        return Rx2AndroidNetworking.post(getPanelUrl())
                .addBodyParameter("json", RequestCipher.encrypt(data.toString()))
                .build()
                .getObjectListSingle(MovieDetails.class);

    }

    @Override
    public Single<List<CategoryItem>> getCategoryList(JSONObject data) {
        // This method and getLiveCategories send identical requests and parse to the same
        // CategoryItem type. Only the caller's data tells them apart.
        return Rx2AndroidNetworking.post(getPanelUrl())
                .addBodyParameter("json", RequestCipher.encrypt(data.toString()))
                .build()
                .getObjectListSingle(CategoryItem.class);

    }

    @Override
    public Single<List<CategoryItem>> getLiveCategories(JSONObject data) {
        return Rx2AndroidNetworking.post(getPanelUrl())
                .addBodyParameter("json", RequestCipher.encrypt(data.toString()))
                .build()
                .getObjectListSingle(CategoryItem.class);
    }

    @Override
    public Single<List<LiveStream>> getChannelList(JSONObject data) {
        // Parsed as an array of LiveStream.
        return Rx2AndroidNetworking.post(getPanelUrl())
                .addBodyParameter("json", RequestCipher.encrypt(data.toString()))
                .build()
                .getObjectListSingle(LiveStream.class);
    }

    @Override
    public Single<List<Movie>> getMovieList(JSONObject data) {
        return Rx2AndroidNetworking.post(getPanelUrl())
                .addBodyParameter("json", RequestCipher.encrypt(data.toString()))
                .build()
                .getObjectListSingle(Movie.class);
    }

    @Override
    public Single<ChannelDetail> getShortEpg(Map<String, String> params, String url) {
        // A new client with default settings is built on every call and replaces the shared client
        // for this single request only.
        OkHttpClient okHttpClient = new OkHttpClient()
                .newBuilder()
                .build();

        // Unlike the other methods, this sends a GET to the caller's url rather than the panel
        // URL. The params go out as a plain query string without encryption, and the reply is
        // parsed as a single ChannelDetail object.
        return Rx2AndroidNetworking.get(url)
                .addQueryParameter(params)
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectSingle(ChannelDetail.class);
    }

    @Override
    public Single<SeriesItem> getSeriesInfo(JSONObject data) {
        // Expects a single JSON object in the reply, not an array, because getObjectSingle maps
        // the whole body to one SeriesItem.
        return Rx2AndroidNetworking.post(getPanelUrl())
                .addBodyParameter("json", RequestCipher.encrypt(data.toString()))
                .build()
                .getObjectSingle(SeriesItem.class);

    }

    @Override
    public Single<LoginResponse> getPlaylistInfo(JSONObject data) {
        // The reply is read as one LoginResponse object.
        return Rx2AndroidNetworking.post(getPanelUrl())
                .addBodyParameter("json", RequestCipher.encrypt(data.toString()))
                .build()
                .getObjectSingle(LoginResponse.class);
    }

    @Override
    public Single<List<SeriesEntity>> getSeriesList(JSONObject data) {
        // Parsed as an array of SeriesEntity. HomeViewModel uses this call for the latest-series
        // row.
        return Rx2AndroidNetworking.post(getPanelUrl())
                .addBodyParameter("json", RequestCipher.encrypt(data.toString()))
                .build()
                .getObjectListSingle(SeriesEntity.class);

    }

    @Override
    public Single<List<EpgItem>> getEpgList(JSONObject data) {
        // Parsed as an array of EpgItem.
        return Rx2AndroidNetworking.post(getPanelUrl())
                .addBodyParameter("json", RequestCipher.encrypt(data.toString()))
                .build()
                .getObjectListSingle(EpgItem.class);
    }

    @Override
    public Single<List<SeriesCategory>> fetchSeriesCategories(JSONObject data) {
        // Parsed as an array of SeriesCategory.
        return Rx2AndroidNetworking.post(getPanelUrl())
                .addBodyParameter("json", RequestCipher.encrypt(data.toString()))
                .build()
                .getObjectListSingle(SeriesCategory.class);
    }

    @Override
    public Single<List<Trend>> getTrends(JSONObject data) {
        // Parsed as an array of Trend.
        return Rx2AndroidNetworking.post(getPanelUrl())
                .addBodyParameter("json", RequestCipher.encrypt(data.toString()))
                .build()
                .getObjectListSingle(Trend.class);
    }
}
