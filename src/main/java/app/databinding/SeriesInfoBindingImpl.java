/*
 * Binds the series details screen to a SeriesInfoViewModel. Two observables are tracked, the
 * loading flag in slot 0 and the current SeriesItem in slot 1. Their change callbacks,
 * setViewModel and invalidateAll each set a dirty bit. executeBindings turns those bits into a
 * swap of the loading overlay and content, image and text updates from the item's SeriesDetails,
 * and, on a full invalidate, the attaching of click listeners. Clicks on the favorite and trailer
 * buttons return through handleCallback with a source id and go to whatever view model is set at
 * click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.britetro.macgo.fiber4k.R;
import com.britetro.macgo.ui.series_info.SeriesInfoViewModel;

import callback.ClickHandler;
import model.SeriesDetails;
import response.SeriesItem;
import adapters.ViewBindings;

public class SeriesInfoBindingImpl extends SeriesInfoBinding implements ClickHandler.Listener {

    /**
     * Slots 13 to 25 are views found by id. Slots 1 to 12 are views with bindings, which
     * mapBindings places by their binding tags, and slot 0 is the root.
     */
    private static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.frameLayout, 13);
        sViewIds.put(R.id.movie_image_card, 14);
        sViewIds.put(R.id.episodes, 15);
        sViewIds.put(R.id.seasons_list, 16);
        sViewIds.put(R.id.episodes_list, 17);
        sViewIds.put(R.id.view4, 18);
        sViewIds.put(R.id.linearLayout3, 19);
        sViewIds.put(R.id.linearLayout5, 20);
        sViewIds.put(R.id.md_movie_director, 21);
        sViewIds.put(R.id.view2, 22);
        sViewIds.put(R.id.view3, 23);
        sViewIds.put(R.id.guideline3, 24);
        sViewIds.put(R.id.guideline2, 25);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Shown while loading, with contentLayout hidden; the two swap when loading ends.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout overlayLayout;
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 and mCallback2 are built once in the constructor and attached only on a pass with
     * bit 0x8, so replacing the view model does not reattach them.
     */
    private final android.view.View.OnClickListener mCallback2;

    public SeriesInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewIds));
    }
    private SeriesInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots are reserved: 0 for isLoading and 1 for the observable series.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ListView) bindings[17]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (me.zhanghai.android.materialratingbar.MaterialRatingBar) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.ListView) bindings[16]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[18]
            );
        // Each bound view's tag is cleared after mapping, removing the binding tag that
        // mapBindings read.
        this.backgroundImage.setTag(null);
        this.posterImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.overlayLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[12];
        this.overlayLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.favoriteButton.setTag(null);
        this.ratingBar.setTag(null);
        this.ratingLabelText.setTag(null);
        this.titleText.setTag(null);
        this.countryText.setTag(null);
        this.durationText.setTag(null);
        this.description.setTag(null);
        this.trailerButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Source ids 1 and 2 select the branch in handleCallback: 1 toggles the favorite and 2
        // requests the trailer.
        mCallback2 = new ClickHandler(this, 2);
        // Comes after both listeners are created, so the 0x8 pass it schedules attaches the
        // created listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside both masks 0xd and 0xe, so everything is rebound. It is
                // also the only bit that attaches the click listeners.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((SeriesInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(SeriesInfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new view model refreshes the loading swap and every
            // series field. The listeners are not refreshed; they read this.viewModel when a click
            // arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers match the updateRegistration calls in executeBindings: 0 for
        // isLoading and 1 for the series field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelObservableSeries((androidx.databinding.ObservableField<SeriesItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // Only a whole-object change (field id 0) sets bit 0x1; ObservableBoolean.set reports that
        // id.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableSeries(androidx.databinding.ObservableField<SeriesItem> ViewModelObservableSeries, int fieldId) {
        // ObservableField.set also reports field id 0, which sets bit 0x2 and triggers the
        // series-dependent updates.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleCallback(int sourceId, android.view.View callbackArg_0) {
        // The view model is read when the click arrives, so a click with no view model set does
        // nothing.
        switch(sourceId) {
            case 1: {
                SeriesInfoViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.requestFavoriteToggle();
                }
                break;
            }
            case 2: {
                SeriesInfoViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.requestTrailer();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock, so bits set by a change during this pass
        // schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoadingGet = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        int viewModelIsLoadingViewGONEViewVISIBLE = 0;
        java.lang.String detailsTitle = null;
        java.lang.String detailsRatingLabel = null;
        java.lang.String detailsDuration = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        java.lang.String detailsDescription = null;
        int detailsBackdropsSize = 0;
        boolean hasBackdrops = false;
        SeriesInfoViewModel viewModel = this.viewModel;
        java.lang.String detailsCover = null;
        androidx.databinding.ObservableField<SeriesItem> viewModelObservableSeries = null;
        java.util.List<java.lang.String> detailsBackdrops = null;
        java.lang.String detailsCountry = null;
        java.lang.String detailsRating = null;
        java.lang.String firstBackdrop = null;
        java.lang.String backgroundUrl = null;
        SeriesItem viewModelObservableSeriesGet = null;
        SeriesDetails seriesDetails = null;

        // Mask 0xd covers bits 0x1, 0x4 and 0x8, the changes that can alter the loading state.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelIsLoading = viewModel.isLoading();
                }
            // Re-registers slot 0 on every such pass, so the listener follows the current view
            // model's isLoading, or is dropped when that is null.
            updateRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading().get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsLoadingGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.isLoading().get() ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = (viewModelIsLoadingGet) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModel.isLoading().get() ? View.GONE : View.VISIBLE
                viewModelIsLoadingViewGONEViewVISIBLE = (viewModelIsLoadingGet) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Mask 0xe covers bits 0x2, 0x4 and 0x8, the changes that can alter the series item.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getObservableSeries()
                    viewModelObservableSeries = viewModel.getObservableSeries();
                }
            updateRegistration(1, viewModelObservableSeries);


                if (viewModelObservableSeries != null) {
                    // read viewModel.getObservableSeries().get()
                    viewModelObservableSeriesGet = viewModelObservableSeries.get();
                }


                // Each step of the chain tolerates null. No view model, no item or no info leaves
                // every detail string null and the backdrop count at 0.
                if (viewModelObservableSeriesGet != null) {
                    seriesDetails = viewModelObservableSeriesGet.getInfo();
                }


                if (seriesDetails != null) {
                    detailsRatingLabel = seriesDetails.getRatingLabel();
                    detailsTitle = seriesDetails.getTitle();
                    detailsBackdrops = seriesDetails.getBackdrops();
                    detailsDuration = seriesDetails.getDuration();
                    detailsDescription = seriesDetails.getDescription();
                    detailsCover = seriesDetails.getCover();
                    detailsCountry = seriesDetails.getCountry();
                    detailsRating = seriesDetails.getRating();
                }


                if (detailsBackdrops != null) {
                    detailsBackdropsSize = detailsBackdrops.size();
                }


                // backdrops list is not empty
                hasBackdrops = (detailsBackdropsSize) > (0);
            // Bit 0x200 records that the list has at least one backdrop and gates reading its
            // first element below; 0x100 marks the cover fallback.
            if((dirtyFlags & 0xeL) != 0) {
                if(hasBackdrops) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // Reading index 0 only under 0x200 keeps get(0) away from an empty list.
        if ((dirtyFlags & 0x200L) != 0) {

                if (detailsBackdrops != null) {
                    firstBackdrop = detailsBackdrops.get(0);
                }
        }

        // Example: a backdrop list of size 2 makes its first entry the background. A null or empty
        // list gives size 0, so the cover is used. The poster shows the cover in either case.
        if ((dirtyFlags & 0xeL) != 0) {

                // first backdrop if there is one, else the cover
                backgroundUrl = ((hasBackdrops) ? (firstBackdrop) : (detailsCover));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Every text, image and rating view is set on each series-related pass, with null
            // values passed when no details are loaded.
            ViewBindings.loadUrl(this.backgroundImage, backgroundUrl);
            ViewBindings.loadUrl(this.posterImage, detailsCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, detailsDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingLabelText, detailsRatingLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, detailsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryText, detailsCountry);
            ViewBindings.setRatingBar(this.ratingBar, detailsRating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, detailsDescription);
        }
        // Example: isLoading true shows the overlay and hides the content. False, or a missing
        // view model, does the reverse.
        if ((dirtyFlags & 0xdL) != 0) {

            this.overlayLayout.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
            this.contentLayout.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
        }
        // Bit 0x8 comes from invalidateAll, so listeners are attached on the first pass and on any
        // later full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {

            this.favoriteButton.setOnClickListener(mCallback1);
            this.trailerButton.setOnClickListener(mCallback2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
