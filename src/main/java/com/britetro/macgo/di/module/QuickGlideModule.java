/*
 * Configures the Glide image loader for the app: applyOptions sizes the memory and
 * internal-storage disk caches, then installs the options from buildRequestOptions as defaults
 * that every load uses unless a request overrides them.
 */
package com.britetro.macgo.di.module;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.cache.LruResourceCache;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.britetro.macgo.fiber4k.R;

import java.util.concurrent.TimeUnit;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class QuickGlideModule extends AppGlideModule {

    private static RequestOptions buildRequestOptions(Context context) {
        long currentTimeStamp = System.currentTimeMillis();
        // Integer division of epoch milliseconds by 86,400,000 gives a whole-day index in UTC,
        // e.g. 172,800,000 / 86,400,000 = 2.
        long day = TimeUnit.DAYS.toMillis(1);
        // key changes once a day, so cached images are refreshed daily
        ObjectKey signature=new ObjectKey(currentTimeStamp/day);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions = requestOptions.signature(signature);
        // The same drawable shows while loading and when a load fails.
        requestOptions = requestOptions.placeholder(R.drawable.no_image);
        requestOptions = requestOptions.error(R.drawable.no_image);
        requestOptions = requestOptions.centerCrop();
        requestOptions = requestOptions.encodeFormat(Bitmap.CompressFormat.PNG);
        // RESOURCE keeps only the center-cropped, PNG-encoded result on disk, not the original
        // download.
        requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        requestOptions = requestOptions.skipMemoryCache(false);

        return requestOptions;
    }


    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 20 MiB (20,971,520 bytes) fits in int arithmetic and is applied separately to the memory
        // and disk caches.
        long cacheSize = 20*1024*1024;
        builder.setMemoryCache(new LruResourceCache(cacheSize));
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context,cacheSize));

        // The signature's day index is fixed here, when Glide applies this module.
        builder.setDefaultRequestOptions(buildRequestOptions(context));
    }
}
