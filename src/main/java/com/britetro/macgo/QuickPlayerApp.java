/*
 * Builds the program's shared objects when the process starts and keeps them for its life. These
 * are the Room database, Gson, the API helper, the cache store, the preferences, the repository
 * made from them, and a view-model factory over that repository. Screens reach the factory through
 * androidInjector, which picks an injector by the runtime class of the activity or fragment. The
 * ExoPlayer download cache, manager and tracker are built on the first call that needs them and
 * reused after that, and buildDataSourceFactory reads through that cache. A static instance field
 * lets code without a Context reach the application.
 */
package com.britetro.macgo;

import android.app.Application;
import android.net.Uri;
import android.util.Log;

import androidx.room.Room;

import com.britetro.macgo.data.local.db.AppDatabase;
import com.britetro.macgo.di.module.NetworkModule;
import com.britetro.macgo.remote.AppApiHelper;
import com.britetro.macgo.ui.home.HomeActivity;
import com.britetro.macgo.ui.home.HomeActivityInjector;
import com.britetro.macgo.ui.intro.IntroActivity;
import com.britetro.macgo.ui.intro.IntroActivityInjector;
import com.britetro.macgo.ui.live.LiveActivity;
import com.britetro.macgo.ui.live.LiveInjector;
import com.britetro.macgo.ui.movie_info.MovieInfoActivity;
import com.britetro.macgo.ui.movie_info.MovieInfoInjector;
import com.britetro.macgo.ui.movies.MoviesActivity;
import com.britetro.macgo.ui.movies.MoviesInjector;
import com.britetro.macgo.ui.series_info.SeriesInfoActivity;
import com.britetro.macgo.ui.settings.SettingsActivity;
import com.britetro.macgo.ui.settings.SettingsInjector;
import com.britetro.macgo.ui.series.SeriesActivity;
import com.britetro.macgo.ui.series.SeriesActivityInjector;
import com.britetro.macgo.ui.series_info.SeriesInfoInjector;
import com.britetro.macgo.ui.trends.TrendsActivity;
import com.britetro.macgo.ui.trends.TrendsInjector;
import com.britetro.macgo.ui.vod_exo.VodActivity;
import com.britetro.macgo.ui.vod_exo.VodInjector;
import com.britetro.macgo.ui.vod_vlc.VodVlcActivity;
import com.britetro.macgo.ui.vod_vlc.VodVlcInjector;
import com.britetro.macgo.ui.youtube.YouTubePlayerActivity;
import com.britetro.macgo.ui.youtube.YouTubePlayerActivityInjector;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Executors;

import app.user.repository.ApiRepository;
import app.user.repository.ApiRepositoryFactory;
import app.user.settings.UserSettingsComponent;
import app.user.settings.UserSettingsFragment;
import cache.AppCacheStore;
import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import factory.ViewModelFactory;
import navigation.FragmentNavigator;
import playersettings.PlayerFragment;
import playersettings.PlayerInjector;
import preferences.AppPreferences;
import util.SchedulerProvider;
import userinfo.UserInfoFragment;
import userinfo.UserInfoInjector;

/**
 * The application: creates the program's objects once and hands them to the screens through their
 * injectors (what a Dagger build would generate), and holds the players' ExoPlayer objects.
 */
public class QuickPlayerApp extends Application implements HasAndroidInjector {

    /**
     * Stays null until onCreate runs, so getInstance is only useful after the application has been
     * created.
     */
    private static QuickPlayerApp instance;

    /**
     * Built once in onCreate and handed to every injected screen.
     */
    private ViewModelFactory viewModelFactory;
    /**
     * The three download fields start out null and are filled together by initDownloads, so read
     * them only through methods that call it first.
     */
    private Cache downloadCache;
    private DownloadManager downloadManager;
    private DownloadTracker downloadTracker;

    public static QuickPlayerApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the rest of setup, so getInstance is non-null from this point on.
        instance = this;
        // Stored in the file macgo.db. Main-thread queries are allowed, so Room does not reject a
        // DAO call made on the UI thread.
        AppDatabase database = Room.databaseBuilder(this, AppDatabase.class, "macgo.db").allowMainThreadQueries().build();
        Gson gson = NetworkModule.provideGson();
        AppApiHelper api = new AppApiHelper(this, gson);
        AppCacheStore cache = new AppCacheStore(database);
        AppPreferences preferences = new AppPreferences(this);
        // Each provider is a lambda that returns an object built above, the same one on every
        // call. get() then yields the one repository that all screens share through the factory.
        ApiRepository apiRepository =
                ApiRepositoryFactory.create(() -> api, () -> this, () -> cache, () -> gson, () -> preferences).get();
        viewModelFactory = new ViewModelFactory(apiRepository, new SchedulerProvider());
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Each instanceof test is tried in turn and the first match wins. A target of any other
        // class is left untouched.
        return target -> {
            if (target instanceof IntroActivity) {
                IntroActivityInjector.inject((IntroActivity) target, viewModelFactory);
            } else if (target instanceof HomeActivity) {
                HomeActivityInjector.inject((HomeActivity) target, viewModelFactory);
            } else if (target instanceof SettingsActivity) {
                SettingsInjector.setViewModelFactory((SettingsActivity) target, viewModelFactory);
                // Settings also gets a fragment navigator, a new one each time the activity is
                // injected.
                SettingsInjector.setFragmentNavigator((SettingsActivity) target, new FragmentNavigator<>());
            } else if (target instanceof UserSettingsFragment) {
                // This fragment is injected through a component created for each injection around
                // the same factory.
                UserSettingsComponent.create(viewModelFactory).inject((UserSettingsFragment) target);
            } else if (target instanceof UserInfoFragment) {
                UserInfoInjector.inject((UserInfoFragment) target, viewModelFactory);
            } else if (target instanceof PlayerFragment) {
                PlayerInjector.inject((PlayerFragment) target, viewModelFactory);
            } else if (target instanceof LiveActivity) {
                LiveInjector.setViewModelFactory((LiveActivity) target, viewModelFactory);
            } else if (target instanceof VodActivity) {
                VodInjector.setViewModelFactory((VodActivity) target, viewModelFactory);
            } else if (target instanceof VodVlcActivity) {
                VodVlcInjector.inject((VodVlcActivity) target, viewModelFactory);
            } else if (target instanceof YouTubePlayerActivity) {
                YouTubePlayerActivityInjector.setViewModelFactory((YouTubePlayerActivity) target, viewModelFactory);
            } else if (target instanceof MovieInfoActivity) {
                MovieInfoInjector.injectViewModelFactory((MovieInfoActivity) target, viewModelFactory);
            } else if (target instanceof SeriesInfoActivity) {
                SeriesInfoInjector.setViewModelFactory((SeriesInfoActivity) target, viewModelFactory);
            } else if (target instanceof MoviesActivity) {
                MoviesInjector.injectViewModelFactory((MoviesActivity) target, viewModelFactory);
            } else if (target instanceof SeriesActivity) {
                SeriesActivityInjector.injectViewModelFactory((SeriesActivity) target, viewModelFactory);
            } else if (target instanceof TrendsActivity) {
                TrendsInjector.setViewModelFactory((TrendsActivity) target, viewModelFactory);
            }
        };
    }

    /** Plays from the download cache when the content is there, else from the network. */
    public DataSource.Factory buildDataSourceFactory() {
        // Makes sure the download cache exists before it is set on the factory.
        initDownloads();
        // Reads what the download cache holds and fetches the rest from the network. The null sink
        // factory keeps network data out of the cache, and FLAG_IGNORE_CACHE_ON_ERROR switches to
        // the network when a cache read fails.
        return new CacheDataSource.Factory()
                .setCache(downloadCache)
                .setUpstreamDataSourceFactory(new DefaultDataSourceFactory(this))
                .setCacheWriteDataSinkFactory(null)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
    }

    public RenderersFactory buildRenderersFactory(boolean preferExtensionRenderer) {
        // true puts extension renderers ahead of the built-in ones; false still enables them, but
        // with the built-in ones preferred.
        return new DefaultRenderersFactory(this).setExtensionRendererMode(preferExtensionRenderer
                ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
    }

    public DownloadManager getDownloadManager() {
        // Builds the download objects on first use.
        initDownloads();
        return downloadManager;
    }

    public DownloadTracker getDownloadTracker() {
        initDownloads();
        return downloadTracker;
    }

    /**
     * synchronized so that callers on different threads build the cache and manager only once.
     * SimpleCache allows a single instance per folder, so a second build would fail.
     */
    private synchronized void initDownloads() {
        // downloadManager serves as the built-once flag for all three fields, since they are set
        // together below.
        if (downloadManager == null) {
            ExoDatabaseProvider databaseProvider = new ExoDatabaseProvider(this);
            // Downloads live in the app's files folder under downloads. The no-op evictor never
            // removes anything, so the cache grows until content is removed.
            downloadCache = new SimpleCache(new File(getFilesDir(), "downloads"), new NoOpCacheEvictor(), databaseProvider);
            // Download jobs run on a fixed pool of six threads and fetch over the default HTTP
            // data source.
            downloadManager = new DownloadManager(this, databaseProvider, downloadCache,
                    new DefaultHttpDataSource.Factory(), Executors.newFixedThreadPool(6));
            // The tracker is built last because it registers with the finished manager and reads
            // its index.
            downloadTracker = new DownloadTracker(downloadManager);
        }
    }

    /** The downloads that the DownloadManager holds, by URI. */
    public static class DownloadTracker implements DownloadManager.Listener {
        /**
         * Keyed by each download's request URI, so a later download of the same URI replaces the
         * earlier entry.
         */
        private final HashMap<Uri, Download> downloads = new HashMap<>();

        DownloadTracker(DownloadManager downloadManager) {
            // The tracker starts listening first, then loads what the download index already
            // holds.
            downloadManager.addListener(this);
            // try-with-resources closes the cursor. A failed read is logged, and the map keeps
            // whatever entries were read before the failure.
            try (DownloadCursor cursor = downloadManager.getDownloadIndex().getDownloads()) {
                while (cursor.moveToNext()) {
                    Download download = cursor.getDownload();
                    downloads.put(download.request.uri, download);
                }
            } catch (IOException e) {
                Log.w("DownloadTracker", "Failed to query downloads", e);
            }
        }

        public DownloadRequest getDownloadRequest(Uri uri) {
            Download download = downloads.get(uri);
            // An unknown URI and a download in STATE_FAILED both give null, so failed downloads
            // count as absent.
            return download != null && download.state != Download.STATE_FAILED ? download.request : null;
        }

        @Override
        public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
            // Every change replaces the stored entry, so the map holds the latest state for each
            // URI.
            downloads.put(download.request.uri, download);
        }

        @Override
        public void onDownloadRemoved(DownloadManager downloadManager, Download download) {
            // After removal, getDownloadRequest gives null for this URI.
            downloads.remove(download.request.uri);
        }
    }
}
