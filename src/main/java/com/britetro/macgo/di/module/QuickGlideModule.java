package com.britetro.macgo.di.module;

import android.content.Context;
import android.graphics.Bitmap;

import b2.g_2;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;
import com.britetro.macgo.fiber4k.R;

import java.util.concurrent.TimeUnit;

import p2.f_2;

import s2.b_2;

import z1.j_2;

public class QuickGlideModule extends AppGlideModule {

    private static f_2 buildRequestOptions(Context context) {
        long currentTimeStamp = System.currentTimeMillis();
        long day = TimeUnit.DAYS.toMillis(1);
        // key changes once a day, so cached images are refreshed daily
        b_2 signature=new b_2(currentTimeStamp/day);
        f_2 requestOptions = new f_2();
        requestOptions = requestOptions.a0(signature);
        requestOptions = requestOptions.T(R.drawable.no_image);
        requestOptions = requestOptions.h(R.drawable.no_image);
        requestOptions = requestOptions.i();
        requestOptions = requestOptions.g (Bitmap.CompressFormat.PNG);
        requestOptions = requestOptions.e(j_2.d);
        requestOptions = requestOptions.c0(false);

        return requestOptions;
    }


    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        long cacheSize = 20*1024*1024;
        builder.e(new g_2(cacheSize));
        builder.d(new b2.f_2(context,cacheSize));

        builder.c(buildRequestOptions(context));
    }
}
