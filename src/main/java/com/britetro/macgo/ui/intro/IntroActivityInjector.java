/*
 * Assigns the given ViewModelFactory to the activity's viewModelFactory field, and does nothing
 * else.
 */
package com.britetro.macgo.ui.intro;

import factory.ViewModelFactory;

public final class IntroActivityInjector {
    public static void inject(IntroActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
