/*
 * Static setters write a ViewModelFactory and a FragmentNavigator straight into a
 * SettingsActivity's non-private fields; the navigator set here is what getFragmentNavigator
 * returns.
 */
package com.britetro.macgo.ui.settings;

import androidx.fragment.app.Fragment;

import factory.ViewModelFactory;

import navigation.FragmentNavigator;

public final class SettingsInjector {
    public static void setViewModelFactory(SettingsActivity target, ViewModelFactory viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }

    public static void setFragmentNavigator(SettingsActivity target, FragmentNavigator<Fragment> fragmentNavigator) {
        target.fragmentNavigator = fragmentNavigator;
    }
}
