/*
 * Keeps typed references to the movies screen's views, plus a protected MoviesViewModel slot, on
 * top of ViewDataBinding. The constructor passes the binding component, root view and local field
 * count to ViewDataBinding, then stores each supplied view in a final field. Those view references
 * therefore stay fixed for the life of the binding.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import com.britetro.macgo.ui.movies.MoviesViewModel;

public abstract class MoviesBinding extends ViewDataBinding {

        // views for binding
        public final android.widget.ImageView backgroundImage;
        public final android.widget.Button actionButton;
        public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
        public final android.widget.FrameLayout frameLayout;
        public final androidx.recyclerview.widget.RecyclerView packagesRecycler;
        public final android.widget.ListView itemList;
        public final androidx.appcompat.widget.SearchView searchView;
        // variables
        protected MoviesViewModel mViewModel;

    /**
     * Callers pass the seven views in the same order as the fields. Each has a distinct type, so
     * swapping any two arguments fails to compile instead of binding the wrong view.
     */
    protected MoviesBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView backgroundImage
        , android.widget.Button actionButton
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.FrameLayout frameLayout
        , androidx.recyclerview.widget.RecyclerView packagesRecycler
        , android.widget.ListView itemList
        , androidx.appcompat.widget.SearchView searchView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.packagesRecycler = packagesRecycler;
        this.itemList = itemList;
        this.searchView = searchView;
    }
}
