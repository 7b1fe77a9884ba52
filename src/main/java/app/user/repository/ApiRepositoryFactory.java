/*
 * Dagger factory that builds an ApiRepository from five providers. get() passes the stored
 * providers to newInstance, which calls get() on each one and hands the results to the
 * ApiRepository constructor. Each get() therefore makes a new repository, and whether the
 * collaborators are shared depends on what each provider returns.
 */
package app.user.repository;

import android.content.Context;

import api.ApiService;
import cache.CacheStore;
import dagger.internal.Factory;
import javax.inject.Provider;
import preferences.PreferencesHelper;
import com.google.gson.Gson;

public final class ApiRepositoryFactory implements Factory<ApiRepository> {
    private final Provider<ApiService> apiProvider;

    private final Provider<Context> contextProvider;

    private final Provider<CacheStore> cacheProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<PreferencesHelper> preferencesProvider;

    public ApiRepositoryFactory(
            Provider<ApiService> apiProvider,
            Provider<Context> contextProvider,
            Provider<CacheStore> cacheProvider,
            Provider<Gson> gsonProvider,
            Provider<PreferencesHelper> preferencesProvider) {
        this.apiProvider = apiProvider;
        this.contextProvider = contextProvider;
        this.cacheProvider = cacheProvider;
        this.gsonProvider = gsonProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static ApiRepositoryFactory create(
            Provider<ApiService> apiProvider,
            Provider<Context> contextProvider,
            Provider<CacheStore> cacheProvider,
            Provider<Gson> gsonProvider,
            Provider<PreferencesHelper> preferencesProvider) {
        return new ApiRepositoryFactory(
                apiProvider, contextProvider, cacheProvider, gsonProvider, preferencesProvider);
    }

    /**
     * Takes providers rather than instances and resolves them in constructor order: api, context,
     * cache, gson, preferences.
     */
    public static ApiRepository newInstance(
            Provider<ApiService> apiProvider,
            Provider<Context> contextProvider,
            Provider<CacheStore> cacheProvider,
            Provider<Gson> gsonProvider,
            Provider<PreferencesHelper> preferencesProvider) {
        return new ApiRepository(
                apiProvider.get(),
                contextProvider.get(),
                cacheProvider.get(),
                gsonProvider.get(),
                preferencesProvider.get());
    }

    /**
     * No instance is kept, so two calls give two separate repositories.
     */
    @Override
    public ApiRepository get() {
        return newInstance(apiProvider, contextProvider, cacheProvider, gsonProvider, preferencesProvider);
    }
}
