/*
 * Holds the views of a list screen layout, namely a background ImageView, a FrameLayout container
 * and a RecyclerView, for subclasses that locate them and pass them to the constructor. Subclasses
 * set the protected RecyclerViewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import recycler.RecyclerViewModel;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    public final ImageView backgroundImage;
    public final FrameLayout frameContainer;
    public final RecyclerView recyclerView;
    protected RecyclerViewModel viewModel;
    protected RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView backgroundImage
            , FrameLayout frameContainer
            , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.frameContainer = frameContainer;
        this.recyclerView = recyclerView;
    }
}
