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
    private final androidx.constraintlayout.widget.ConstraintLayout seasonsLayout;
    private final androidx.constraintlayout.widget.ConstraintLayout detailsLayout;
    // listeners
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;

    public SeriesInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewIds));
    }
    private SeriesInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.backgroundImage.setTag(null);
        this.posterImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.seasonsLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[12];
        this.seasonsLayout.setTag(null);
        this.detailsLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.detailsLayout.setTag(null);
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
        firstClickListener = new ClickHandler(this, 1);
        secondClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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
            setSeriesInfo((SeriesInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSeriesInfo(SeriesInfoViewModel seriesInfo) {
        this.viewModel = seriesInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSeriesInfo((androidx.databinding.ObservableField<SeriesItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeriesInfo(androidx.databinding.ObservableField<SeriesItem> SeriesInfo, int fieldId) {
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
        switch(sourceId) {
            case 1: {
                SeriesInfoViewModel seriesInfo = viewModel;
                // seriesInfo != null
                boolean seriesInfoJavaLangObjectNull = false;

                seriesInfoJavaLangObjectNull = (seriesInfo) != (null);
                if (seriesInfoJavaLangObjectNull) {

                    seriesInfo.requestFavoriteToggle();
                }
                break;
            }
            case 2: {
                SeriesInfoViewModel seriesInfo = viewModel;
                // seriesInfo != null
                boolean seriesInfoJavaLangObjectNull = false;

                seriesInfoJavaLangObjectNull = (seriesInfo) != (null);
                if (seriesInfoJavaLangObjectNull) {

                    seriesInfo.requestTrailer();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoadingGet = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        int viewModelIsLoadingViewGONEViewVISIBLE = 0;
        java.lang.String seriesInfoRateF = null;
        java.lang.String seriesInfoC = null;
        java.lang.String seriesInfoB = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        java.lang.String seriesInfoG = null;
        int seriesInfoGenres0 = 0;
        boolean seriesInfoGenres0JavaLangObjectNull = false;
        SeriesInfoViewModel viewModel = this.viewModel;
        java.lang.String mainSeriesInfoCover = null;
        androidx.databinding.ObservableField<SeriesItem> mainSeriesInfo = null;
        java.util.List<java.lang.String> seriesInfoGenres = null;
        java.lang.String seriesInfoD = null;
        java.lang.String seriesInfoE = null;
        java.lang.String seriesInfoGenresGet0 = null;
        java.lang.String seriesInfoGenresGetViewUtilsSeriesInfoCover = null;
        SeriesItem seriesInfo = null;
        SeriesDetails seriesInfoDetails = null;

        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelIsLoading = viewModel.isLoading();
                }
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
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.seriesInfo()
                    mainSeriesInfo = viewModel.getObservableSeries();
                }
            updateRegistration(1, mainSeriesInfo);


                if (mainSeriesInfo != null) {
                    // read viewModel.seriesInfo().get()
                    seriesInfo = mainSeriesInfo.get();
                }


                if (seriesInfo != null) {
                    seriesInfoDetails = seriesInfo.getInfo();
                }


                if (seriesInfoDetails != null) {
                    seriesInfoC = seriesInfoDetails.getRatingLabel();
                    seriesInfoRateF = seriesInfoDetails.getTitle();
                    seriesInfoGenres = seriesInfoDetails.getBackdrops();
                    seriesInfoB = seriesInfoDetails.getDuration();
                    seriesInfoG = seriesInfoDetails.getDescription();
                    mainSeriesInfoCover = seriesInfoDetails.getCover();
                    seriesInfoD = seriesInfoDetails.getCountry();
                    seriesInfoE = seriesInfoDetails.getRating();
                }


                if (seriesInfoGenres != null) {
                    seriesInfoGenres0 = seriesInfoGenres.size();
                }


                // backdrops list is not empty
                seriesInfoGenres0JavaLangObjectNull = (seriesInfoGenres0) > (0);
            if((dirtyFlags & 0xeL) != 0) {
                if(seriesInfoGenres0JavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        if ((dirtyFlags & 0x200L) != 0) {

                if (seriesInfoGenres != null) {
                    seriesInfoGenresGet0 = seriesInfoGenres.get(0);
                }
        }

        if ((dirtyFlags & 0xeL) != 0) {

                // first backdrop if there is one, else the cover
                seriesInfoGenresGetViewUtilsSeriesInfoCover = ((seriesInfoGenres0JavaLangObjectNull) ? (seriesInfoGenresGet0) : (mainSeriesInfoCover));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ViewBindings.loadUrl(this.backgroundImage, seriesInfoGenresGetViewUtilsSeriesInfoCover);
            ViewBindings.loadUrl(this.posterImage, mainSeriesInfoCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, seriesInfoB);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingLabelText, seriesInfoC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, seriesInfoRateF);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryText, seriesInfoD);
            ViewBindings.setRatingBar(this.ratingBar, seriesInfoE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, seriesInfoG);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.seasonsLayout.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
            this.detailsLayout.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.favoriteButton.setOnClickListener(firstClickListener);
            this.trailerButton.setOnClickListener(secondClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
