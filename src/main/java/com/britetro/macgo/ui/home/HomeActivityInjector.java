/*
 * Assigns the given ViewModelFactory directly into the activity's viewModelFactory field.
 */
package com.britetro.macgo.ui.home;

import factory.ViewModelFactory;

public final class HomeActivityInjector {
    public static void inject(HomeActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
