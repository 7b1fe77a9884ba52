/*
 * Glide's generated module bridge: each hook forwards to one QuickGlideModule instance, so
 * options, component registration and manifest parsing follow that module.
 */
package com.bumptech.glide;

import android.content.Context;

import com.britetro.macgo.di.module.QuickGlideModule;

import java.util.Collections;
import java.util.Set;

/** What Glide's annotation compiler generates for the app's AppGlideModule: Glide loads it by this name. */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final QuickGlideModule appGlideModule = new QuickGlideModule();

    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    /**
     * An empty set means no module class found through manifest parsing is skipped.
     */
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}
