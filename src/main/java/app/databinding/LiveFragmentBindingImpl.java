/*
 * Connects the live TV layout to a LivePresenter. The constructor maps inflated views into 26
 * slots, builds four click callbacks with ids 1 to 4, and requests a full pass. Each
 * executeBindings pass consumes the dirty flags. On a full rebind it attaches the callbacks to the
 * refresh, search, tracks and aspect ratio buttons. Whenever the presenter or its isLoading
 * observable changes, it sets overlayLayout to VISIBLE while loading and GONE otherwise.
 * handleCallback turns each click id into the matching presenter call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.britetro.macgo.ui.live.LivePresenter;

import base.ListViewModel;
import callback.ClickHandler;
import org.videolan.libvlc.util.VLCVideoLayout;

public class LiveFragmentBindingImpl extends LiveFragmentBinding implements ClickHandler.Listener {

    /**
     * Maps view ids to slots 6 to 25 for views found by id; slots 0 to 5, covering the root, the
     * bound buttons and the overlay, come from the layout's binding tags.
     */
    private static final SparseIntArray sViewIdMap = new SparseIntArray();
    private final ConstraintLayout mRootLayout;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback3;
    /**
     * Dirty bits: 0x1 means isLoading changed, 0x2 means the presenter was replaced, and 0x4 means
     * a full rebind; the value stays -1L until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewIdMap.put(com.britetro.macgo.fiber4k.R.id.player_view, 6);
        sViewIdMap.put(com.britetro.macgo.fiber4k.R.id.video_layout, 7);
        sViewIdMap.put(com.britetro.macgo.fiber4k.R.id.menu_layout, 8);
        sViewIdMap.put(com.britetro.macgo.fiber4k.R.id.channel_search_view, 9);
        sViewIdMap.put(com.britetro.macgo.fiber4k.R.id.rv_packages, 10);
        sViewIdMap.put(com.britetro.macgo.fiber4k.R.id.rv_channels, 11);
        sViewIdMap.put(com.britetro.macgo.fiber4k.R.id.channel_details_layout, 12);
        sViewIdMap.put(com.britetro.macgo.fiber4k.R.id.iv_channel_image, 13);
        sViewIdMap.put(com.britetro.macgo.fiber4k.R.id.channelNumber, 14);
        sViewIdMap.put(com.britetro.macgo.fiber4k.R.id.view5, 15);
        sViewIdMap.put(com.britetro.macgo.fiber4k.R.id.channelName, 16);
        sViewIdMap.put(com.britetro.macgo.fiber4k.R.id.channelGroup, 17);
        sViewIdMap.put(com.britetro.macgo.fiber4k.R.id.channelResolution, 18);
        sViewIdMap.put(com.britetro.macgo.fiber4k.R.id.time_now, 19);
        sViewIdMap.put(com.britetro.macgo.fiber4k.R.id.epg_now, 20);
        sViewIdMap.put(com.britetro.macgo.fiber4k.R.id.egp_title_now, 21);
        sViewIdMap.put(com.britetro.macgo.fiber4k.R.id.epg_next, 22);
        sViewIdMap.put(com.britetro.macgo.fiber4k.R.id.egp_title_next, 23);
        sViewIdMap.put(com.britetro.macgo.fiber4k.R.id.tools_layout, 24);
        sViewIdMap.put(com.britetro.macgo.fiber4k.R.id.input_key, 25);
    }

    public LiveFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 26 slots, indexes 0 to 25, since the highest index mapped by id is 25.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewIdMap));
    }

    private LiveFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, isLoading. Slots are matched to base parameters by position: 4 is the
        // aspect ratio button, 2 search, 1 refresh, 5 the overlay and 3 tracks, with the id-mapped
        // slots for the rest.
        super(bindingComponent, root, 1
                , (Button) bindings[4]
                , (Button) bindings[2]
                , (Button) bindings[1]
                , (ConstraintLayout) bindings[12]
                , (TextView) bindings[17]
                , (TextView) bindings[16]
                , (TextView) bindings[14]
                , (TextView) bindings[18]
                , (SearchView) bindings[9]
                , (TextView) bindings[23]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
                , (TextView) bindings[20]
                , (TextView) bindings[25]
                , (ImageView) bindings[13]
                , (ConstraintLayout) bindings[8]
                , (PlayerView) bindings[6]
                , (ConstraintLayout) bindings[5]
                , (ListView) bindings[11]
                , (ListView) bindings[10]
                , (TextClock) bindings[19]
                , (ConstraintLayout) bindings[24]
                , (Button) bindings[3]
                , (VLCVideoLayout) bindings[7]
                , (View) bindings[15]
        );
        // Only the views located by binding tag have their tags cleared; the id-mapped views keep
        // theirs.
        this.aspectRatioButton.setTag(null);
        this.searchButton.setTag(null);
        this.refreshButton.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.overlayLayout.setTag(null);
        this.tracksButton.setTag(null);
        // Stores this binding on the root view so it can be retrieved from the view.
        setRootTag(root);
        // Each ClickHandler carries the source id that handleCallback switches on: 1 refresh, 2
        // search, 3 tracks, 4 aspect ratio.
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback4 = new ClickHandler(this, 4);
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback3 = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isLoading observable registered by updateRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
        // Field id 0 is the whole-object change raised by ObservableBoolean.set; returning true
        // schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending while any dirty bit remains.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites instead of ORing, because 0x4 alone passes both masks (0x7 and 0x4) that
            // executeBindings uses.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // Variable id 1 is viewModel; any other id is refused with false.
        if (1 == variableId) {
            setViewModel((LivePresenter) object);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LivePresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies binding observers that property 1 changed, then schedules the pass that bit 0x2
        // enables.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock; a change during the pass
        // sets new bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;
        // The field is read once into a local, so the whole pass sees one presenter even if
        // setViewModel runs meanwhile.
        ListViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.isLoading()
                viewModelIsLoading = viewModel.isLoading();
            }
            // Points the observer for local field 0 at the current observable, or removes it when
            // the presenter is null.
            updateRegistration(0, viewModelIsLoading);


            // A null presenter or observable counts as not loading, so the overlay is hidden.
            if (viewModelIsLoading != null) {
                // read viewModel.isLoading().get()
                viewModelIsLoadingGet = viewModelIsLoading.get();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsLoadingGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read viewModel.isLoading().get() ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = (viewModelIsLoadingGet) ? (View.VISIBLE) : (View.GONE);
        }
        // The four callbacks never change, so they are attached only on a full rebind, including
        // the first pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.aspectRatioButton.setOnClickListener(mCallback4);
            this.searchButton.setOnClickListener(mCallback2);
            this.refreshButton.setOnClickListener(mCallback1);
            this.tracksButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: isLoading true gives VISIBLE; false, or no presenter, gives GONE.
            this.overlayLayout.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void handleCallback(int sourceId , View callbackArg_0) {
        // Ids match those given to the ClickHandlers in the constructor; an unknown id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                LivePresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no presenter set, the refresh click is dropped; the other three cases check
                // the same way.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRefreshClick();
                }
                break;
            }
            case 2: {
                // viewModel
                LivePresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSearchClick();
                }
                break;
            }
            case 3: {
                // viewModel
                LivePresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onTracksClick();
                }
                break;
            }
            case 4: {
                // viewModel
                LivePresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAspectRatioClick();
                }
                break;
            }
        }
    }

}
