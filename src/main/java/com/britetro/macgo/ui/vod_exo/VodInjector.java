/*
 * Assigns the given ViewModelFactory directly to the target VodActivity's non-private
 * viewModelFactory field.
 */
package com.britetro.macgo.ui.vod_exo;

import factory.ViewModelFactory;

public final class VodInjector {
	public static void setViewModelFactory(VodActivity target, ViewModelFactory viewModelFactory) {
		target.viewModelFactory = viewModelFactory;
	}
}
