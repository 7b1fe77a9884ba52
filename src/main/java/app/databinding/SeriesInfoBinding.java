/*
 * Declares the views and the view-model slot of a series-details layout binding. The constructor
 * receives every view already resolved and stores it in a public final field, so callers reach
 * views directly and none can be reassigned afterwards. The local field count goes unchanged to
 * ViewDataBinding as the number of observables a subclass may register.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import com.britetro.macgo.ui.series_info.SeriesInfoViewModel;

/**
 * Abstract: it only stores views, so the binding work itself has to come from a subclass.
 */
public abstract class SeriesInfoBinding extends ViewDataBinding {

        // views for binding
        public final android.widget.ImageView backgroundImage;
        /**
         * episodes is a LinearLayout, while episodesList and seasonsList are ListViews.
         */
        public final android.widget.LinearLayout episodes;
        public final android.widget.ListView episodesList;
        public final android.widget.FrameLayout frameLayout;
        public final androidx.constraintlayout.widget.Guideline guideline2;
        public final androidx.constraintlayout.widget.Guideline guideline3;
        public final android.widget.ImageView posterImage;
        public final android.widget.LinearLayout linearLayout3;
        public final android.widget.LinearLayout linearLayout5;
        public final android.widget.Button favoriteButton;
        public final android.widget.TextView countryText;
        public final android.widget.TextView mdMovieDirector;
        public final android.widget.TextView durationText;
        public final android.widget.TextView titleText;
        public final android.widget.TextView description;
        /**
         * Rating is shown with the MaterialRatingBar widget instead of the platform RatingBar.
         */
        public final me.zhanghai.android.materialratingbar.MaterialRatingBar ratingBar;
        public final android.widget.TextView ratingLabelText;
        public final android.widget.Button trailerButton;
        public final androidx.cardview.widget.CardView movieImageCard;
        public final android.widget.ListView seasonsList;
        public final android.view.View view2;
        public final android.view.View view3;
        public final android.view.View view4;
        // variables
        protected SeriesInfoViewModel viewModel;

    /**
     * Each argument is assigned to the field with the same name, in declaration order; a null view
     * is stored as given.
     */
    protected SeriesInfoBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView backgroundImage
        , android.widget.LinearLayout episodes
        , android.widget.ListView episodesList
        , android.widget.FrameLayout frameLayout
        , androidx.constraintlayout.widget.Guideline guideline2
        , androidx.constraintlayout.widget.Guideline guideline3
        , android.widget.ImageView posterImage
        , android.widget.LinearLayout linearLayout3
        , android.widget.LinearLayout linearLayout5
        , android.widget.Button favoriteButton
        , android.widget.TextView countryText
        , android.widget.TextView mdMovieDirector
        , android.widget.TextView durationText
        , android.widget.TextView titleText
        , android.widget.TextView description
        , me.zhanghai.android.materialratingbar.MaterialRatingBar ratingBar
        , android.widget.TextView ratingLabelText
        , android.widget.Button trailerButton
        , androidx.cardview.widget.CardView movieImageCard
        , android.widget.ListView seasonsList
        , android.view.View view2
        , android.view.View view3
        , android.view.View view4
        ) {
        // Must run first, as Java requires, before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.episodes = episodes;
        this.episodesList = episodesList;
        this.frameLayout = frameLayout;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.posterImage = posterImage;
        this.linearLayout3 = linearLayout3;
        this.linearLayout5 = linearLayout5;
        this.favoriteButton = favoriteButton;
        this.countryText = countryText;
        this.mdMovieDirector = mdMovieDirector;
        this.durationText = durationText;
        this.titleText = titleText;
        this.description = description;
        this.ratingBar = ratingBar;
        this.ratingLabelText = ratingLabelText;
        this.trailerButton = trailerButton;
        this.movieImageCard = movieImageCard;
        this.seasonsList = seasonsList;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }
}
