/*
 * Shows either a placeholder or a RecyclerView, depending on the view model's loading flag.
 * setViewModel and changes to the registered isLoading observable each set a dirty bit and request
 * a rebind. executeBindings then takes and clears the bits under the lock, re-registers the
 * current isLoading observable in slot 0 and flips the two visibilities. The background image and
 * its FrameLayout are found by id and passed to the base class without any bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.macgo.fiber4k.R;

import recycler.RecyclerViewModel;
import base.ListViewModel;

public class RecyclerBackgroundBinding extends RecyclerBaseBinding {
    private static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Dirty bits are 0x1 for isLoading changed, 0x2 for view model replaced and 0x4 for full
     * invalidate. executeBindings acts when any of the three (mask 7) is set.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout placeholderLayout;
    private final ConstraintLayout rootLayout;

    static {
        // Slots 1 and 2, the RecyclerView and the placeholder, are not found by id here. They
        // carry binding expressions, so mapBindings places them by their binding tags.
        sViewIds.put(R.id.frameLayout, 3);
        sViewIds.put(R.id.background_image, 4);
    }

    public RecyclerBackgroundBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewIds));
    }

    private RecyclerBackgroundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, for the isLoading observable registered in
        // executeBindings.
        super(bindingComponent, root, 1, (ImageView) bindings[4], (FrameLayout) bindings[3], (RecyclerView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        placeholderLayout = (ConstraintLayout) bindings[2];
        placeholderLayout.setTag(null);
        recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((RecyclerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(RecyclerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Id 1 is the same variable id that setVariable accepts. Observers of the binding hear of
        // the change, and then the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
        // Field id 0 is the whole-object change that ObservableBoolean.set reports. Other ids
        // return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets new bits and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoadingGet = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        int viewModelIsLoadingViewGONEViewVISIBLE = 0;
        ObservableBoolean viewModelIsLoading = null;
        ListViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 7) != 0) {

            if (viewModel != null) {
                // read viewModel.isLoading()
                viewModelIsLoading = viewModel.isLoading();
            }
            // Called even with null: it moves the slot 0 listener from any old observable to the
            // current one, or drops it when the view model or its isLoading is null.
            updateRegistration(0, viewModelIsLoading);


            if (viewModelIsLoading != null) {
                // read viewModel.isLoading().get()
                viewModelIsLoadingGet = viewModelIsLoading.get();
            }
            if ((dirtyFlags & 7) != 0) {
                if (viewModelIsLoadingGet) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 0x20L;
                }
            }


            // read viewModel.isLoading().get() ? View.VISIBLE : View.GONE
            viewModelIsLoadingViewVISIBLEViewGONE = (viewModelIsLoadingGet) ? View.VISIBLE : View.GONE;
            // read viewModel.isLoading().get() ? View.GONE : View.VISIBLE
            viewModelIsLoadingViewGONEViewVISIBLE = (viewModelIsLoadingGet) ? View.GONE : View.VISIBLE;
        }
        // Example: isLoading true gives the placeholder VISIBLE and the list GONE. False, or no
        // view model, gives the placeholder GONE and the list VISIBLE.
        if ((dirtyFlags & 7) != 0) {

            this.placeholderLayout.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
        }
    }
}
