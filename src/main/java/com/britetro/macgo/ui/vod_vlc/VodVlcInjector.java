/*
 * Stores the supplied view model factory in the activity's viewModelFactory field.
 */
package com.britetro.macgo.ui.vod_vlc;

import factory.ViewModelFactory;

public final class VodVlcInjector {
  public static void inject(VodVlcActivity baseActivity,
      ViewModelFactory viewModelFactory) {
    baseActivity.viewModelFactory = viewModelFactory;
  }
}
