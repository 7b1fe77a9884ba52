/*
 * Stores the given ViewModelFactory in the LiveActivity's viewModelFactory field.
 */
package com.britetro.macgo.ui.live;

import factory.ViewModelFactory;

public final class LiveInjector {
	public static void setViewModelFactory(LiveActivity target, ViewModelFactory viewModelFactory) {
		target.viewModelFactory = viewModelFactory;
	}
}
