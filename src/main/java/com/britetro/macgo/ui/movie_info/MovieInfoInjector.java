package com.britetro.macgo.ui.movie_info;

import j6.ViewModelFactory;

public final class MovieInfoInjector {
  public static void injectViewModelFactory(MovieInfoActivity target, ViewModelFactory viewModelFactory) {
    target.viewModelFactory = viewModelFactory;
  }
}
