package app.databinding;

import androidx.databinding.ViewDataBinding;

import com.britetro.macgo.ui.series_info.SeriesInfoViewModel;

public abstract class SeriesInfoBinding extends ViewDataBinding {

        // views for binding
        public final android.widget.ImageView backgroundImage;
        public final android.widget.LinearLayout linearLayout5;
        public final android.widget.ListView episodesList;
        public final android.widget.FrameLayout frameLayout;
        public final androidx.constraintlayout.widget.Guideline guideline2;
        public final androidx.constraintlayout.widget.Guideline guideline3;
        public final android.widget.ImageView posterImage;
        public final android.widget.LinearLayout linearLayout14;
        public final android.widget.LinearLayout linearLayout;
        public final android.widget.Button favoriteButton;
        public final android.widget.TextView countryText;
        public final android.widget.TextView textView12;
        public final android.widget.TextView durationText;
        public final android.widget.TextView titleText;
        public final android.widget.TextView description;
        public final me.zhanghai.android.materialratingbar.MaterialRatingBar ratingBar;
        public final android.widget.TextView ratingLabelText;
        public final android.widget.Button trailerButton;
        public final androidx.cardview.widget.CardView movieImageCard;
        public final android.widget.ListView seasonsList;
        public final android.view.View view;
        public final android.view.View view2;
        public final android.view.View view3;
        // variables
        protected SeriesInfoViewModel viewModel;

    protected SeriesInfoBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView backgroundImage
        , android.widget.LinearLayout linearLayout5
        , android.widget.ListView listView
        , android.widget.FrameLayout frameLayout
        , androidx.constraintlayout.widget.Guideline guideline2
        , androidx.constraintlayout.widget.Guideline guideline3
        , android.widget.ImageView posterImage
        , android.widget.LinearLayout linearLayout14
        , android.widget.LinearLayout linearLayout
        , android.widget.Button primaryButton
        , android.widget.TextView textView11
        , android.widget.TextView textView12
        , android.widget.TextView textView13
        , android.widget.TextView textView14
        , android.widget.TextView textView15
        , me.zhanghai.android.materialratingbar.MaterialRatingBar ratingBar
        , android.widget.TextView textView19
        , android.widget.Button playTrailerButton
        , androidx.cardview.widget.CardView movieImageCard
        , android.widget.ListView recyclerView2
        , android.view.View view
        , android.view.View view2
        , android.view.View view3
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.linearLayout5 = linearLayout5;
        this.episodesList = listView;
        this.frameLayout = frameLayout;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.posterImage = posterImage;
        this.linearLayout14 = linearLayout14;
        this.linearLayout = linearLayout;
        this.favoriteButton = primaryButton;
        this.countryText = textView11;
        this.textView12 = textView12;
        this.durationText = textView13;
        this.titleText = textView14;
        this.description = textView15;
        this.ratingBar = ratingBar;
        this.ratingLabelText = textView19;
        this.trailerButton = playTrailerButton;
        this.movieImageCard = movieImageCard;
        this.seasonsList = recyclerView2;
        this.view = view;
        this.view2 = view2;
        this.view3 = view3;
    }
}
