/*
 * Binds the video player layout: mapBindings locates the root RelativeLayout and two views by id,
 * and they are passed to VideoBaseBinding, with the root itself serving as videoContainer.
 * Construction then clears the root's tag, registers the root and calls invalidateAll to mark a
 * rebind pending. executeBindings only resets the dirty flag, since no view depends on bound data.
 * setVariable accepts a VideoViewModel under id 1 and returns false for any other id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.britetro.macgo.fiber4k.R;

import org.videolan.libvlc.util.VLCVideoLayout;

import vlc.VideoViewModel;

public class VideoPlayerBinding extends VideoBaseBinding {
    private static final SparseIntArray sViewIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewIds.put(R.id.video_layout, 1);
        sViewIds.put(R.id.loading, 2);
    }

    public VideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
        // The array has three slots: 0 for the root, then 1 for the video layout and 2 for the
        // loading bar, matching sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewIds));
    }

    private VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ProgressBar) bindings[2], (RelativeLayout) bindings[0], (VLCVideoLayout) bindings[1]);
        videoContainer.setTag(null);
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
            setViewModel((VideoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(VideoViewModel viewModel) {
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
