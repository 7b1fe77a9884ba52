/*
 * Binds a movie-details screen to its view model: it fills the poster, backdrop, text fields and
 * rating from the view model's movie observable, swaps a loading overlay against the content area,
 * and sends three button clicks back to the view model. Changes come in through setViewModel,
 * through onFieldChange for the two watched observables, and through invalidateAll, and each of
 * these sets bits in dirtyFlags under the object lock. executeBindings then takes and clears those
 * bits and rewrites only the groups of views whose inputs are marked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import java.util.List;

import adapters.ViewBindings;
import callback.ClickHandler;
import com.britetro.macgo.ui.movie_info.MovieInfoViewModel;
import model.MovieDetails;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MovieInfoBindingImpl extends MovieInfoFragmentBinding implements ClickHandler.Listener {

    /**
     * Maps the ids of views that have no binding expression to slots 16 to 25 of the 26-slot
     * bindings array; the constructor reads slots 0 to 15 as the bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.frameLayout, 16);
        sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.movie_image_card, 17);
        sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.view, 18);
        sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.view4, 19);
        sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.linearLayout3, 20);
        sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.linearLayout5, 21);
        sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.view2, 22);
        sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.view3, 23);
        sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.guideline3, 24);
        sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.guideline2, 25);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final androidx.constraintlayout.widget.ConstraintLayout overlayLayout;
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    public MovieInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    private MovieInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables this binding watches, matching registration ids 0
        // (loading flag) and 1 (movie details) in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (me.zhanghai.android.materialratingbar.MaterialRatingBar) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[19]
            );
        // Once the array holds the bound views, each one's tag is reset to null.
        this.backgroundImage.setTag(null);
        this.posterImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.overlayLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[15];
        this.overlayLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.favoriteButton.setTag(null);
        this.genreText.setTag(null);
        this.yearText.setTag(null);
        this.titleText.setTag(null);
        this.directorText.setTag(null);
        this.durationText.setTag(null);
        this.overviewText.setTag(null);
        this.ratingBar.setTag(null);
        this.nameText.setTag(null);
        this.playButton.setTag(null);
        this.trailerButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        // The first pass then writes every view and attaches the click listeners.
        invalidateAll();
    }

    /**
     * Replaces the bits with 0x8 rather than ORing it in; 0x8 is part of both update masks 0xd and
     * 0xe and is the only bit that attaches the click listeners.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.britetro.macgo.ui.movie_info.MovieInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 makes the next pass re-read both the loading flag and the movie from the new model.
     * A null model is accepted, and the next pass then treats loading as false and the movie as
     * absent.
     */
    public void setViewModel(com.britetro.macgo.ui.movie_info.MovieInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 for the loading flag, 1 for the
        // movie observable; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelMovieDetails((ObservableField<MovieDetails>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
        // Only field id 0, the id an observable reports when its value is set, marks bit 0x1 and
        // returns true; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMovieDetails(ObservableField<MovieDetails> ViewModelMovieDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelIsLoadingViewGONEViewVISIBLE = 0;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;
        MovieDetails viewModelMovieDetailsGet = null;
        ObservableField<MovieDetails> viewModelMovieDetails = null;
        List<String> viewModelMovieDetailsGetBackdrops = null;
        boolean viewModelMovieDetailsHasBackdrops = false;
        java.lang.String viewModelMovieDetailsGetReleaseDate = null;
        java.lang.String viewModelMovieDetailsGetGenre = null;
        java.lang.String viewModelMovieDetailsGetName = null;
        java.lang.String viewModelMovieDetailsGetLength = null;
        java.lang.String viewModelMovieDetailsGetDescription = null;
        java.lang.String viewModelMovieDetailsGetFileImageUrl = null;
        java.lang.String viewModelMovieDetailsGetRate = null;
        java.lang.String viewModelMovieDetailsGetDirectors = null;

        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MovieInfoViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Called even with a null flag, so the registration under id 0 follows the current
                // model; later changes return through onFieldChange.
                updateRegistration(0, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }

                if ((dirtyFlags & 0xdL) != 0) {
                    // 0x20 and 0x80 record the true branch, 0x10 and 0x40 the false one.
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

                // Loading true gives overlay VISIBLE and content GONE; false, including a null
                // model or flag, gives the reverse.
                viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (View.VISIBLE) : (View.GONE));
                viewModelIsLoadingViewGONEViewVISIBLE = ((viewModelIsLoadingGet) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    viewModelMovieDetails = viewModel.getMovieObservable();
                }
                updateRegistration(1, viewModelMovieDetails);

                if (viewModelMovieDetails != null) {
                    viewModelMovieDetailsGet = viewModelMovieDetails.get();
                }

                // With no movie, every extracted value stays null and the views below receive
                // nulls.
                if (viewModelMovieDetailsGet != null) {
                    viewModelMovieDetailsGetBackdrops = viewModelMovieDetailsGet.getBackdrops();
                    viewModelMovieDetailsGetReleaseDate = viewModelMovieDetailsGet.getReleaseDate();
                    viewModelMovieDetailsGetGenre = viewModelMovieDetailsGet.genre;
                    viewModelMovieDetailsGetName = viewModelMovieDetailsGet.getName();
                    viewModelMovieDetailsGetLength = viewModelMovieDetailsGet.getLength();
                    viewModelMovieDetailsGetDescription = viewModelMovieDetailsGet.getDescription();
                    viewModelMovieDetailsGetFileImageUrl = viewModelMovieDetailsGet.getFileImageUrl();
                    viewModelMovieDetailsGetRate = viewModelMovieDetailsGet.getRate();
                    viewModelMovieDetailsGetDirectors = viewModelMovieDetailsGet.getDirectors();
                }

                // A null or empty list counts as no backdrops: a list of two URLs gives true, an
                // empty one false.
                viewModelMovieDetailsHasBackdrops = (viewModelMovieDetailsGetBackdrops != null ? viewModelMovieDetailsGetBackdrops.size() : 0) > 0;

                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelMovieDetailsHasBackdrops) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }
        // first backdrop if there is one, otherwise the poster image
        java.lang.String backgroundUrl = (dirtyFlags & 0x200L) != 0 && viewModelMovieDetailsGetBackdrops != null ? viewModelMovieDetailsGetBackdrops.get(0) : null;
        // Trace: backdrops [a, b] set 0x200, so backgroundUrl is a; with no backdrops the line
        // above leaves it null and this branch substitutes the poster URL.
        if ((dirtyFlags & 0xeL) != 0) {
            if (!viewModelMovieDetailsHasBackdrops) {
                backgroundUrl = viewModelMovieDetailsGetFileImageUrl;
            }
        }
        else {
            backgroundUrl = null;
        }
        // Every movie-driven view is rewritten when any of 0x2, 0x4 or 0x8 is set, even if one
        // value changed; titleText and nameText both take the name.
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindings.loadUrl(this.backgroundImage, backgroundUrl);
            ViewBindings.loadUrl(this.posterImage, viewModelMovieDetailsGetFileImageUrl);
            TextViewBindingAdapter.setText(this.genreText, viewModelMovieDetailsGetGenre);
            TextViewBindingAdapter.setText(this.yearText, viewModelMovieDetailsGetReleaseDate);
            TextViewBindingAdapter.setText(this.titleText, viewModelMovieDetailsGetName);
            TextViewBindingAdapter.setText(this.directorText, viewModelMovieDetailsGetDirectors);
            TextViewBindingAdapter.setText(this.durationText, viewModelMovieDetailsGetLength);
            TextViewBindingAdapter.setText(this.overviewText, viewModelMovieDetailsGetDescription);
            ViewBindings.setRatingBar(this.ratingBar, viewModelMovieDetailsGetRate);
            TextViewBindingAdapter.setText(this.nameText, viewModelMovieDetailsGetName);
        }
        // Both values come from one flag with swapped outcomes, so exactly one of overlay and
        // content is visible.
        if ((dirtyFlags & 0xdL) != 0) {
            this.overlayLayout.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
            this.contentLayout.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
        }
        // Listeners are set only on a full refresh; a model swap needs no re-attach because
        // handleCallback reads mViewModel at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.favoriteButton.setOnClickListener(mCallback2);
            this.playButton.setOnClickListener(mCallback1);
            this.trailerButton.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void handleCallback(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        com.britetro.macgo.ui.movie_info.MovieInfoViewModel viewModel = mViewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        switch(sourceId) {
            case 1: {

                if (viewModelJavaLangObjectNull) {

                    viewModel.requestPlay();
                }
                break;
            }
            case 2: {

                if (viewModelJavaLangObjectNull) {

                    viewModel.requestFavoriteClick();
                }
                break;
            }
            case 3: {

                if (viewModelJavaLangObjectNull) {

                    viewModel.requestTrailer();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
