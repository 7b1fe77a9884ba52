/*
 * Binds a movies list screen to its view model: it watches one loading flag to show an overlay
 * while hiding the content area and the recycler, and forwards action-button clicks as a session
 * refresh. setViewModel, onFieldChange and invalidateAll only set bits in dirtyFlags under the
 * object lock, and executeBindings takes and clears them before touching the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.britetro.macgo.fiber4k.R;
import com.britetro.macgo.ui.movies.MoviesViewModel;
import callback.ClickHandler;

public class MoviesBindingImpl extends MoviesBinding implements ClickHandler.Listener {

    /**
     * Slots 5 to 8 of the 9-slot array hold views without binding expressions; slots 0 to 4 are
     * the bound ones.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 5);
        sViewsWithIds.put(R.id.background_image, 6);
        sViewsWithIds.put(R.id.rv_packages, 7);
        sViewsWithIds.put(R.id.search_view, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final androidx.constraintlayout.widget.ConstraintLayout overlayLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public MoviesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private MoviesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One watched observable: the loading flag, registered under id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ListView) bindings[7]
            , (androidx.appcompat.widget.SearchView) bindings[8]
            );
        this.actionButton.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.overlayLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.overlayLayout.setTag(null);
        this.packagesRecycler.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Overwrites the bits with 0x4, the only bit that attaches the button listener.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
            setViewModel((MoviesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass re-read the loading flag from the new, possibly null, model.
     */
    public void setViewModel(MoviesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
        // Only field id 0, reported when the flag is set, marks bit 0x1 and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ObservableBoolean viewModelIsLoading = null;
        int viewModelIsLoadingViewGONEViewVISIBLE = 0;
        MoviesViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingGet = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;

        // Clearing under the lock lets a change during this pass mark bits for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                viewModelIsLoading = viewModel.isLoading();
            }
            // Registered even when null, so id 0 always tracks the current model's flag.
            updateRegistration(0, viewModelIsLoading);

            if (viewModelIsLoading != null) {
                viewModelIsLoadingGet = viewModelIsLoading.get();
            }

            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsLoadingGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

            // A null model or flag counts as not loading: content and recycler VISIBLE, overlay
            // GONE.
            viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (View.VISIBLE) : (View.GONE));
            viewModelIsLoadingViewGONEViewVISIBLE = ((viewModelIsLoadingGet) ? (View.GONE) : (View.VISIBLE));
        }
        // The listener is attached only on a full refresh; the click reads mViewModel when it
        // happens.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.contentLayout.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
            this.overlayLayout.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
            this.packagesRecycler.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
        }
    }

    @Override
    public final void handleCallback(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        MoviesViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);

        if (viewModelJavaLangObjectNull) {

            viewModel.refreshSession();
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
