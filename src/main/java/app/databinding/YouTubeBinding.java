/*
 * Binds a layout whose root ConstraintLayout holds a YouTubePlayerView: mapBindings fills a
 * two-slot array, with slot 0 the root and slot 1 the player view, which goes to
 * YouTubeBaseBinding. The constructor clears the root's tag, registers the root and calls
 * invalidateAll, so hasPendingBindings reports true until executeBindings resets the flag.
 * setVariable accepts only variable id 1, which it casts to YouTubeViewModel; any other id leaves
 * state unchanged and returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.britetro.macgo.fiber4k.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import youtube.YouTubeViewModel;

public class YouTubeBinding extends YouTubeBaseBinding {
    private static final SparseIntArray sViewIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        sViewIds.put(R.id.youtube_player_view, 1);
    }

    public YouTubeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewIds));
    }

    private YouTubeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (YouTubePlayerView) bindings[1]);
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
            // A value of another type throws ClassCastException here rather than returning false.
            setViewModel((YouTubeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(YouTubeViewModel viewModel) {
        // Only the reference is stored; executeBindings reads no view model, so no view changes.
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
