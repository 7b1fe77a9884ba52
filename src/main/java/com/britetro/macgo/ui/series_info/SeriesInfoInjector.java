/*
 * Assigns the given ViewModelFactory directly to the target SeriesInfoActivity's non-private
 * viewModelFactory field.
 */
package com.britetro.macgo.ui.series_info;

import factory.ViewModelFactory;

public final class SeriesInfoInjector {
    public static void setViewModelFactory(SeriesInfoActivity target, ViewModelFactory viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }
}
