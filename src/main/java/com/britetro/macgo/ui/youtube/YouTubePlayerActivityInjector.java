/*
 * Sets the package-private viewModelFactory field of YouTubePlayerActivity, which createViewModel
 * later passes to ViewModelProviders.
 */
package com.britetro.macgo.ui.youtube;

import factory.ViewModelFactory;

public final class YouTubePlayerActivityInjector {
    public static void setViewModelFactory(YouTubePlayerActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
