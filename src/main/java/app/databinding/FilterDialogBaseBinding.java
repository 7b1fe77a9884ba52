/*
 * Holds direct references to the views of a filter dialog layout: a title text plus a LinearLayout
 * container and a Spinner for each of the live, movies, series and TV-archive sections. A
 * subclass's constructor passes every view in, and the ViewDataBinding base receives the binding
 * component, the root view and the count of observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import filter.FilterViewModel;

public abstract class FilterDialogBaseBinding extends ViewDataBinding {

    public final TextView titleText;
    public final LinearLayout liveContainer;
    public final LinearLayout moviesContainer;
    public final LinearLayout seriesContainer;
    public final LinearLayout tvArchiveContainer;
    public final Spinner liveSpinner;
    public final Spinner moviesSpinner;
    public final Spinner seriesSpinner;
    public final Spinner tvArchiveSpinner;
    /**
     * Protected so subclasses can set it; nothing in this class reads it.
     */
    protected FilterViewModel viewModel;
    protected FilterDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , LinearLayout liveContainer
            , LinearLayout moviesContainer
            , LinearLayout seriesContainer
            , LinearLayout tvArchiveContainer
            , Spinner liveSpinner
            , Spinner moviesSpinner
            , Spinner seriesSpinner
            , Spinner tvArchiveSpinner
    ) {
        // The base constructor must run first, and each final view field is then assigned exactly
        // once.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.liveContainer = liveContainer;
        this.moviesContainer = moviesContainer;
        this.seriesContainer = seriesContainer;
        this.tvArchiveContainer = tvArchiveContainer;
        this.liveSpinner = liveSpinner;
        this.moviesSpinner = moviesSpinner;
        this.seriesSpinner = seriesSpinner;
        this.tvArchiveSpinner = tvArchiveSpinner;
    }
}
