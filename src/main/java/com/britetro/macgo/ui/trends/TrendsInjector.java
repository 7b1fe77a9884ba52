/*
 * Assigns the given ViewModelFactory directly to the target TrendsActivity's non-private
 * viewModelFactory field.
 */
package com.britetro.macgo.ui.trends;

import factory.ViewModelFactory;

public final class TrendsInjector {
    public static void setViewModelFactory(TrendsActivity target, ViewModelFactory viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }
}
