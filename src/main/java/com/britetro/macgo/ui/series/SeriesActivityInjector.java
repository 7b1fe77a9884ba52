package com.britetro.macgo.ui.series;

import factory.ViewModelFactory;

// Injects the view model factory into SeriesActivity
public final class SeriesActivityInjector {

    /**
     * Must run before createViewModel, which reads viewModelFactory.
     */
    public static void injectViewModelFactory(SeriesActivity activity, ViewModelFactory factory) {
        activity.viewModelFactory = factory;
    }
}
