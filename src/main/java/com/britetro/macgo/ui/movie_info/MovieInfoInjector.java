/*
 * Sets a MovieInfoActivity's view model factory by writing the given instance straight into its
 * field.
 */
package com.britetro.macgo.ui.movie_info;

import factory.ViewModelFactory;

public final class MovieInfoInjector {
  public static void injectViewModelFactory(MovieInfoActivity target, ViewModelFactory viewModelFactory) {
    target.viewModelFactory = viewModelFactory;
  }
}
