/*
 * Holds typed references to the views of a home screen layout, so code can reach each view without
 * looking it up by id. A subclass passes every view into the constructor, which stores each one
 * once in a public final field after the data binding base is set up with the root view. The
 * protected view model field is never assigned here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.britetro.macgo.ui.home.HomeViewModel;

public abstract class HomeFragmentBindingBase extends ViewDataBinding {

  /**
   * Stays null unless a subclass assigns it, since nothing in this class reads or writes it.
   */
  protected HomeViewModel viewModel;

  protected HomeFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount, final TextView accountValidText,
      final ImageView backgroundImage, final ConstraintLayout contentLayout, final FrameLayout frameLayout,
      final ImageView iconSettings, final LinearLayout menuItem1, final LinearLayout menuItem10,
      final LinearLayout menuItem2, final LinearLayout menuItem3, final LinearLayout menuItem4,
      final LinearLayout menuItem5, final LinearLayout menuItem6, final LinearLayout menuItem7,
      final LinearLayout menuItem8, final LinearLayout menuItem9, final ImageView logoImageView,
      final ConstraintLayout menuLayout, final RecyclerView rvLatestMovies, final TextView rvLatestMoviesTextview,
      final RecyclerView rvLatestSeries, final TextView rvLatestSeriesTextview, final TextView textSettings) {
    // Java requires the superclass constructor to run first; it takes the root view and the count
    // of local fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field must be assigned exactly once here, so a new view field needs both a
    // parameter and an assignment.
    this.accountValidText = accountValidText;
    this.backgroundImage = backgroundImage;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.iconSettings = iconSettings;
    this.menuItem1 = menuItem1;
    this.menuItem10 = menuItem10;
    this.menuItem2 = menuItem2;
    this.menuItem3 = menuItem3;
    this.menuItem4 = menuItem4;
    this.menuItem5 = menuItem5;
    this.menuItem6 = menuItem6;
    this.menuItem7 = menuItem7;
    this.menuItem8 = menuItem8;
    this.menuItem9 = menuItem9;
    this.logoImageView = logoImageView;
    this.menuLayout = menuLayout;
    this.rvLatestMovies = rvLatestMovies;
    this.rvLatestMoviesTextview = rvLatestMoviesTextview;
    this.rvLatestSeries = rvLatestSeries;
    this.rvLatestSeriesTextview = rvLatestSeriesTextview;
    this.textSettings = textSettings;
  }

  /**
   * The annotation promises callers a non-null view, but the constructor never checks its
   * arguments, so a null surfaces only on use.
   */
  @NonNull
  public final TextView accountValidText;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView iconSettings;

  @NonNull
  public final LinearLayout menuItem1;

  @NonNull
  public final LinearLayout menuItem10;

  @NonNull
  public final LinearLayout menuItem2;

  @NonNull
  public final LinearLayout menuItem3;

  @NonNull
  public final LinearLayout menuItem4;

  @NonNull
  public final LinearLayout menuItem5;

  @NonNull
  public final LinearLayout menuItem6;

  @NonNull
  public final LinearLayout menuItem7;

  @NonNull
  public final LinearLayout menuItem8;

  @NonNull
  public final LinearLayout menuItem9;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final ConstraintLayout menuLayout;

  @NonNull
  public final RecyclerView rvLatestMovies;

  @NonNull
  public final TextView rvLatestMoviesTextview;

  @NonNull
  public final RecyclerView rvLatestSeries;

  @NonNull
  public final TextView rvLatestSeriesTextview;

  /**
   * Like every view field, it is public for direct reads and final, so it cannot be replaced after
   * construction.
   */
  @NonNull
  public final TextView textSettings;
}
