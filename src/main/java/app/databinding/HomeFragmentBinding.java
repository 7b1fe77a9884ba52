/*
 * Binds the home screen: it switches between the content and a loading view from the view model's
 * isLoading flag, and routes ten menu items to HomeViewModel navigation methods. Construction maps
 * 24 views, creates ten ClickHandler listeners with source ids 1 to 10, and invalidates.
 * executeBindings registers the ObservableBoolean as observed field 0, so each change returns
 * through onFieldChange, sets bit 0x1 and schedules another pass. Bit 0x2 marks a replaced view
 * model and bit 0x4 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import base.BaseViewModel;
import callback.ClickHandler;
import com.britetro.macgo.ui.home.HomeViewModel;

public class HomeFragmentBinding extends HomeFragmentBindingBase implements ClickHandler.Listener {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 12 are missing here; they hold contentLayout, the ten menu items and
    // mboundView12, whose layout tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.frameLayout, 13);
    sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.background_image, 14);
    sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.rv_latest_movies_textview, 15);
    sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.rv_latest_movies, 16);
    sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.rv_latest_series_textview, 17);
    sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.rv_latest_series, 18);
    sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.menu_layout, 19);
    sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.logo_imageView, 20);
    sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.icon_settings, 21);
    sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.text_settings, 22);
    sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.account_valid, 23);
  }
  /**
   * All bits set until invalidateAll narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Visible while isLoading is true, and the reverse of contentLayout.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView12;
  /**
   * Callback fields are numbered by source id, not by menu item; executeBindings decides which
   * item gets which callback.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback7;
  @Nullable
  private final android.view.View.OnClickListener mCallback5;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback8;
  @Nullable
  private final android.view.View.OnClickListener mCallback6;
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback10;
  @Nullable
  private final android.view.View.OnClickListener mCallback9;

  public HomeFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
  }
  private HomeFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 reserves the single observed slot that executeBindings fills with
    // isLoading.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[23]
        , (android.widget.ImageView) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[13]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ImageView) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        , (android.widget.TextView) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[22]
        );
    this.contentLayout.setTag(null);
    this.menuItem1.setTag(null);
    this.menuItem2.setTag(null);
    this.menuItem3.setTag(null);
    this.menuItem4.setTag(null);
    this.menuItem5.setTag(null);
    this.menuItem6.setTag(null);
    this.menuItem7.setTag(null);
    this.menuItem8.setTag(null);
    this.menuItem9.setTag(null);
    this.menuItem10.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView12 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[12];
    this.mboundView12.setTag(null);
    setRootTag(root);
    // listeners
    mCallback7 = new ClickHandler(this, 7);
    mCallback5 = new ClickHandler(this, 5);
    mCallback3 = new ClickHandler(this, 3);
    mCallback1 = new ClickHandler(this, 1);
    mCallback8 = new ClickHandler(this, 8);
    mCallback6 = new ClickHandler(this, 6);
    mCallback4 = new ClickHandler(this, 4);
    mCallback2 = new ClickHandler(this, 2);
    mCallback10 = new ClickHandler(this, 10);
    mCallback9 = new ClickHandler(this, 9);
    // Runs last, so the views and every listener exist before the first bind attaches them.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the only bit that makes executeBindings attach the menu listeners.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setViewModel((HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable HomeViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // OR keeps the pending bits, so a model set before the first bind does not cancel listener
      // attachment.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is the slot filled by updateRegistration(0, ...) in executeBindings; any
    // other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
    // A change to the whole ObservableBoolean arrives as fieldId 0; returning true makes
    // ViewDataBinding request a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    androidx.databinding.ObservableBoolean viewModelIsLoading = null;
    int viewModelIsLoadingViewVISIBLEViewGONE = 0;
    int viewModelIsLoadingViewGONEViewVISIBLE = 0;
    boolean viewModelIsLoadingGet = false;

    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local so every check below sees the same instance.
    BaseViewModel viewModel = this.viewModel;
    // 0x7 covers all three bits, so a flag change, a new model or full invalidation each re-read
    // isLoading.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            // read viewModel.isLoading()
            viewModelIsLoading = viewModel.isLoading();
        }
        // Swaps the observed slot to the current flag, so a replaced model's flag stops driving
        // the views; with no model, null is passed and the old registration is dropped.
        updateRegistration(0, viewModelIsLoading);


            // With no model or no flag, viewModelIsLoadingGet stays false, which shows the content
            // and hides the loading view.
            if (viewModelIsLoading != null) {
                // read viewModel.isLoading().get()
                viewModelIsLoadingGet = viewModelIsLoading.get();
            }
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelIsLoadingGet) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
        }


            // read viewModel.isLoading().get() ? View.VISIBLE : View.GONE
            viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewModel.isLoading().get() ? View.GONE : View.VISIBLE
            viewModelIsLoadingViewGONEViewVISIBLE = ((viewModelIsLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Exactly one view is shown. For example, isLoading true gives contentLayout GONE and
    // mboundView12 VISIBLE; false gives the reverse.
    if ((dirtyFlags & 0x7L) != 0) {

        this.contentLayout.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
        this.mboundView12.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
    }
    // Listeners are set only on full invalidation; a new model needs no new listeners because
    // handleCallback reads viewModel at click time.
    if ((dirtyFlags & 0x4L) != 0) {

        // Items and source ids do not run in order: 1→1, 2→4, 3→6, 4→3, 5→10, 6→7, 7→8, 8→9, 9→5,
        // 10→2.
        this.menuItem1.setOnClickListener(mCallback1);
        this.menuItem2.setOnClickListener(mCallback4);
        this.menuItem3.setOnClickListener(mCallback6);
        this.menuItem4.setOnClickListener(mCallback3);
        this.menuItem5.setOnClickListener(mCallback10);
        this.menuItem6.setOnClickListener(mCallback7);
        this.menuItem7.setOnClickListener(mCallback8);
        this.menuItem8.setOnClickListener(mCallback9);
        this.menuItem9.setOnClickListener(mCallback5);
        this.menuItem10.setOnClickListener(mCallback2);
    }
  }
  // callback impls
  @Override
  public final void handleCallback(int sourceId , android.view.View callbackArg_0) {
    // Each case copies viewModel into a local and calls its method only when it is non-null, so a
    // click before a model is set is ignored.
    switch(sourceId) {
      // Reached from menuItem6.
      case 7: {
        // localize variables for thread safety
        // viewModel
        HomeViewModel viewModel = this.viewModel;
        // viewModel.navigateSeriesCategories()
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.navigateSeriesCategories();
        }
        break;
      }
      // Reached from menuItem9.
      case 5: {
        // localize variables for thread safety
        // viewModel
        HomeViewModel viewModel = this.viewModel;
        // viewModel.navigateTrends()
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.navigateTrends();
        }
        break;
      }
      // Reached from menuItem4.
      case 3: {
        // localize variables for thread safety
        // viewModel
        HomeViewModel viewModel = this.viewModel;
        // viewModel.navigateKidsMovies()
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.navigateKidsMovies();
        }
        break;
      }
      // Reached from menuItem1.
      case 1: {
        // localize variables for thread safety
        // viewModel
        HomeViewModel viewModel = this.viewModel;
        // viewModel.navigateLivePlayer()
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.navigateLivePlayer();
        }
        break;
      }
      // Reached from menuItem7.
      case 8: {
        // localize variables for thread safety
        // viewModel
        HomeViewModel viewModel = this.viewModel;
        // viewModel.navigateShahidMovies()
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.navigateShahidMovies();
        }
        break;
      }
      // Reached from menuItem3.
      case 6: {
        // localize variables for thread safety
        // viewModel
        HomeViewModel viewModel = this.viewModel;
        // viewModel.navigateNetflixMovies()
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.navigateNetflixMovies();
        }
        break;
      }
      // Reached from menuItem2.
      case 4: {
        // localize variables for thread safety
        // viewModel
        HomeViewModel viewModel = this.viewModel;
        // viewModel.navigateTopMovies()
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.navigateTopMovies();
        }
        break;
      }
      // Reached from menuItem10.
      case 2: {
        // localize variables for thread safety
        // viewModel
        HomeViewModel viewModel = this.viewModel;
        // viewModel.navigateMovieCategories()
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.navigateMovieCategories();
        }
        break;
      }
      // Reached from menuItem5.
      case 10: {
        // localize variables for thread safety
        // viewModel
        HomeViewModel viewModel = this.viewModel;
        // viewModel.navigateSettings()
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.navigateSettings();
        }
        break;
      }
      // Reached from menuItem8.
      case 9: {
        // localize variables for thread safety
        // viewModel
        HomeViewModel viewModel = this.viewModel;
        // viewModel.navigateTopSeries()
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.navigateTopSeries();
        }
        break;
      }
    }
  }
}
