package com.britetro.macgo.remote;

import api.ApiHelper;

import channel.ChannelDetail;

import login.LoginResponse;

import model.CategoryItem;
import model.LiveStream;
import model.Category;
import model.Movie2;
import model.SeriesEntity;
import model.Group;
import model.StreamGroup;
import model.Movie;

import series.SeriesItem;

import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import s7.b_2;

import w7.f_2;

public class AppApiHelper implements ApiHelper {

    public static native String getValue();

    @Override
    public f_2<List<Category>> getCategories(JSONObject data) {
        return b_2.b(getValue())
                .s("json", DecInterceptor.decrypt(data.toString()))
                .t()
                .N(Category.class);

    }

    @Override
    public f_2<List<Movie2>> getMovies2(JSONObject data) {
        return b_2.b(getValue())
                .s("json", DecInterceptor.decrypt(data.toString()))
                .t()
                .N(Movie2.class);

    }

    @Override
    public f_2<List<CategoryItem>> getCategoryItems(JSONObject data) {
        return b_2.b(getValue())
                .s("json", DecInterceptor.decrypt(data.toString()))
                .t()
                .N(CategoryItem.class);

    }

    @Override
    public f_2<List<StreamGroup>> getStreamGroups(JSONObject data) {
        return b_2.b(getValue())
                .s("json", DecInterceptor.decrypt(data.toString()))
                .t()
                .N(StreamGroup.class);
    }

    @Override
    public f_2<List<LiveStream>> getLiveStreams(JSONObject data) {
        return b_2.b(getValue())
                .s("json", DecInterceptor.decrypt(data.toString()))
                .t()
                .N(LiveStream.class);
    }

    @Override
    public f_2<List<Movie>> getMovies(JSONObject data) {
        return b_2.b(getValue())
                .s("json", DecInterceptor.decrypt(data.toString()))
                .t()
                .N(Movie.class);
    }

    @Override
    public f_2<ChannelDetail> fetchChannelDetail(Map<String, String> headers, String url) {
        OkHttpClient okHttpClient = new OkHttpClient()
                .newBuilder()
                .build();

        return b_2.a(url)
                .q(headers)
                .r(okHttpClient)
                .s()
                .P(ChannelDetail.class);
    }

    @Override
    public f_2<SeriesItem> getSeriesItem(JSONObject data) {
        return b_2.b(getValue())
                .s("json", DecInterceptor.decrypt(data.toString()))
                .t()
                .P(SeriesItem.class);

    }

    @Override
    public f_2<LoginResponse> login(JSONObject data) {
        return b_2.b(getValue())
                .s("json", DecInterceptor.decrypt(data.toString()))
                .t()
                .P(LoginResponse.class);
    }

    @Override
    public f_2<List<SeriesEntity>> getSeriesEntities(JSONObject data) {
        return b_2.b(getValue())
                .s("json", DecInterceptor.decrypt(data.toString()))
                .t()
                .N(SeriesEntity.class);

    }

    @Override
    public f_2<List<Group>> getGroups(JSONObject data) {
        return b_2.b(getValue())
                .s("json", DecInterceptor.decrypt(data.toString()))
                .t()
                .N(Group.class);
    }
}
