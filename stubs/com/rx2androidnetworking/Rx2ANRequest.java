package com.rx2androidnetworking;

import com.androidnetworking.AndroidNetworking;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for Fast Android Networking's Rx2ANRequest and its GET/POST builders: the request runs on
 * subscription through OkHttp, and the body is parsed with the Gson of AndroidNetworking's parser factory.
 */
public class Rx2ANRequest {

    private static final OkHttpClient DEFAULT_CLIENT = new OkHttpClient();

    private final Request request;
    private final OkHttpClient client;

    Rx2ANRequest(Request request, OkHttpClient client) {
        this.request = request;
        // A null client falls back to a fresh OkHttpClient here; the library instead uses the
        // client set up through AndroidNetworking.initialize.
        this.client = client != null ? client : DEFAULT_CLIENT;
    }

    public <T> Single<T> getObjectSingle(Class<T> objectClass) {
        return parse(objectClass);
    }

    public <T> Single<List<T>> getObjectListSingle(Class<T> objectClass) {
        return parse(TypeToken.getParameterized(List.class, objectClass).getType());
    }

    private <T> Single<T> parse(Type type) {
        return Single.fromCallable(() -> {
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    // Failures arrive as IOException here; the library reports them as ANError.
                    throw new IOException("HTTP " + response.code() + " from " + request.url());
                }
                return AndroidNetworking.getParserFactory().getGson().<T>fromJson(response.body().charStream(), type);
            }
        });
    }

    public static class GetRequestBuilder {
        private final HttpUrl.Builder url;
        private OkHttpClient client;

        GetRequestBuilder(String url) {
            this.url = HttpUrl.get(url).newBuilder();
        }

        public GetRequestBuilder addQueryParameter(Map<String, String> queryParameterMap) {
            for (Map.Entry<String, String> entry : queryParameterMap.entrySet()) {
                url.addQueryParameter(entry.getKey(), entry.getValue());
            }
            return this;
        }

        public GetRequestBuilder setOkHttpClient(OkHttpClient okHttpClient) {
            this.client = okHttpClient;
            return this;
        }

        public Rx2ANRequest build() {
            return new Rx2ANRequest(new Request.Builder().url(url.build()).get().build(), client);
        }
    }

    public static class PostRequestBuilder {
        private final String url;
        private final FormBody.Builder body = new FormBody.Builder();

        PostRequestBuilder(String url) {
            this.url = url;
        }

        public PostRequestBuilder addBodyParameter(String key, String value) {
            body.add(key, value);
            return this;
        }

        public Rx2ANRequest build() {
            return new Rx2ANRequest(new Request.Builder().url(url).post(body.build()).build(), null);
        }
    }
}
