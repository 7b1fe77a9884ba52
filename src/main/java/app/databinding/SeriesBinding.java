/*
 * Keeps typed references to the series screen's views, plus a protected SeriesViewModel slot, on
 * top of ViewDataBinding. The constructor passes the binding component, root view and local field
 * count to ViewDataBinding, then stores each supplied view in a final field. Those view references
 * therefore stay fixed for the life of the binding.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import com.britetro.macgo.ui.series.SeriesViewModel;

public abstract class SeriesBinding extends ViewDataBinding {

        // views for binding
        public final android.widget.ImageView backgroundImage;
        public final android.widget.Button actionButton;
        public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
        public final android.widget.FrameLayout frameLayout;
        public final android.widget.ListView itemList;
        public final androidx.recyclerview.widget.RecyclerView packagesRecycler;
        public final androidx.appcompat.widget.SearchView searchView;
        // variables
        protected SeriesViewModel mViewModel;

    /**
     * Here itemList comes before packagesRecycler, unlike MoviesBinding. Each view has a distinct
     * type, so passing them in the wrong order fails to compile.
     */
    protected SeriesBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView backgroundImage
        , android.widget.Button actionButton
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.FrameLayout frameLayout
        , android.widget.ListView itemList
        , androidx.recyclerview.widget.RecyclerView packagesRecycler
        , androidx.appcompat.widget.SearchView searchView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.itemList = itemList;
        this.packagesRecycler = packagesRecycler;
        this.searchView = searchView;
    }
}
