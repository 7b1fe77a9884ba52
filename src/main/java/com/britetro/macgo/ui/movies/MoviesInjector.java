/*
 * Assigns the given view model factory directly to a MoviesActivity's viewModelFactory field, with
 * no checks.
 */
package com.britetro.macgo.ui.movies;

import factory.ViewModelFactory;

public final class MoviesInjector {
  public static void injectViewModelFactory(MoviesActivity target, ViewModelFactory viewModelFactory) {
    target.viewModelFactory = viewModelFactory;
  }
}
