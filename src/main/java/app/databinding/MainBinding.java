/*
 * Binds the main screen layout: it locates the root ConstraintLayout and four views by id, passes
 * them to MainBaseBinding, and keeps a dirty-flag word that tracks whether a rebind is pending.
 * Construction maps the views, clears the root's tag, registers the root with this binding and
 * calls invalidateAll, which marks the binding dirty and schedules a rebind. executeBindings later
 * clears the flag without touching any view. A MainViewModel can be supplied through setVariable
 * with id 1 or through setViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.navigation.NavigationView;
import com.britetro.macgo.fiber4k.R;

import settingsmodel.MainViewModel;

public class MainBinding extends MainBaseBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is left for the
     * root.
     */
    private static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending: it is -1 until invalidateAll replaces it with 2, and 0
     * after executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        sViewIds.put(R.id.frameLayout, 1);
        sViewIds.put(R.id.background_image, 2);
        sViewIds.put(R.id.settings_navigation, 3);
        sViewIds.put(R.id.fragment_container, 4);
    }

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewIds));
    }

    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (FrameLayout) bindings[4], (FrameLayout) bindings[1], (NavigationView) bindings[3]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
