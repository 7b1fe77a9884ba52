/*
 * Abstract binding for the main layout: the constructor takes its background image, fragment
 * container, second frame layout and navigation drawer, and keeps them as public final fields that
 * callers read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.navigation.NavigationView;

import settingsmodel.MainViewModel;

public abstract class MainBaseBinding extends ViewDataBinding {

  /**
   * The constructor leaves this null; nothing shown here assigns it.
   */
  protected MainViewModel viewModel;

  protected MainBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, final ImageView backgroundImage,
      final FrameLayout fragmentContainer, final FrameLayout frameLayout, final NavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.fragmentContainer = fragmentContainer;
    this.frameLayout = frameLayout;
    this.navView = navView;
  }

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final NavigationView navView;
}
