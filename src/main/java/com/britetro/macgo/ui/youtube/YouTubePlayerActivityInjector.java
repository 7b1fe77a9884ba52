package com.britetro.macgo.ui.youtube;

import j6.ViewModelFactory;

public final class YouTubePlayerActivityInjector {
    public static void setViewModelFactory(YouTubePlayerActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
