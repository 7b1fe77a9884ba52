/*
 * Binds the filter dialog layout. The constructor has mapBindings collect the title, four
 * LinearLayouts and four Spinners by id and passes them to the base class, whose fields expose
 * them to callers. No expressions are bound, so setViewModel only stores the FilterViewModel and
 * executeBindings just clears the dirty flags that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.britetro.macgo.fiber4k.R;

import filter.FilterViewModel;

public class FilterDialogBinding extends FilterDialogBaseBinding {
    /**
     * Slot numbers for views found by id: slot 1 is the title, even slots 2 to 8 are the
     * LinearLayouts and odd slots 3 to 9 are the spinners.
     */
    private static final SparseIntArray sViewIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        sViewIds.put(R.id.dialog_title, 1);
        sViewIds.put(R.id.linearLayout, 2);
        sViewIds.put(R.id.spinner_live, 3);
        sViewIds.put(R.id.linearLayout9, 4);
        sViewIds.put(R.id.spinner_movies, 5);
        sViewIds.put(R.id.linearLayout8, 6);
        sViewIds.put(R.id.spinner_series, 7);
        sViewIds.put(R.id.linearLayout7, 8);
        sViewIds.put(R.id.spinner_tv_archive, 9);
    }

    public FilterDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots cover index 0, the root, plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewIds));
    }

    private FilterDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the LinearLayouts before the spinners, so the bindings
        // indices are not in ascending order here. A new view needs both a slot above and a
        // matching argument in this call.
        super(bindingComponent, root, 0, (TextView) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[4], (LinearLayout) bindings[6], (LinearLayout) bindings[8], (Spinner) bindings[3], (Spinner) bindings[5], (Spinner) bindings[7], (Spinner) bindings[9]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then lets the binding be looked up from
        // the root view.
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
        // Only variable id 1 is accepted; any other id returns false so the caller knows the
        // variable was not set.
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((FilterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(FilterViewModel viewModel) {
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
