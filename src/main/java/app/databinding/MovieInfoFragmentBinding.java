/*
 * Declares the view references and presenter slot for the movie details layout. A subclass
 * inflates the layout and hands every view to the constructor, which stores each one in a final
 * field exactly once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.britetro.macgo.ui.movie_info.MovieInfoViewModel;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public abstract class MovieInfoFragmentBinding extends ViewDataBinding {

    /**
     * Public final fields: callers may change a view's state but can never swap the reference.
     */
    public final ImageView backgroundImage;


    public final FrameLayout backdropLayout;

    public final Guideline guidelineStart;

    public final Guideline guidelineEnd;

    public final ImageView posterImage;

    public final LinearLayout genresLayout;

    public final LinearLayout castLayout;

    /**
     * playButton, favoriteButton and trailerButton get no listener from this class; a subclass or
     * the caller must wire them.
     */
    public final Button playButton;

    public final TextView titleText;

    public final TextView yearText;

    public final TextView durationText;

    public final TextView nameText;

    public final TextView overviewText;

    public final TextView directorText;

    /**
     * MaterialRatingBar comes from the me.zhanghai rating bar library, not from the platform's
     * RatingBar.
     */
    public final MaterialRatingBar ratingBar;

    public final TextView genreText;

    public final Button favoriteButton;

    public final Button trailerButton;

    public final CardView infoCard;

    /**
     * Four dividers typed as plain View, so only generic View methods apply without a cast.
     */
    public final View divider1;

    public final View divider2;

    public final View divider3;

    public final View divider4;


    /**
     * Nullable and null until a subclass assigns it; unlike the field in LiveFragmentBinding, it
     * is named mViewModel.
     */
    @Nullable
    protected MovieInfoViewModel mViewModel;

    protected MovieInfoFragmentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , ImageView backgroundImage
        , FrameLayout backdropLayout
        , Guideline guidelineStart
        , Guideline guidelineEnd
        , ImageView posterImage
        , LinearLayout genresLayout
        , LinearLayout castLayout
        , Button playButton
        , TextView titleText
        , TextView yearText
        , TextView durationText
        , TextView nameText
        , TextView overviewText
        , TextView directorText
        , MaterialRatingBar ratingBar
        , TextView genreText
        , Button favoriteButton
        , Button trailerButton
        , CardView infoCard
        , View divider1
        , View divider2
        , View divider3
        , View divider4
    ) {
        // localFieldCount tells the base class how many observables the subclass will register.
        super(bindingComponent, root, localFieldCount);
        // Assignments follow parameter position. Many parameters share a type (TextView, Button,
        // Guideline, View), so an argument swapped by the caller compiles and silently binds the
        // wrong view.
        this.backgroundImage = backgroundImage;
        this.backdropLayout = backdropLayout;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.posterImage = posterImage;
        this.genresLayout = genresLayout;
        this.castLayout = castLayout;
        this.playButton = playButton;
        this.titleText = titleText;
        this.yearText = yearText;
        this.durationText = durationText;
        this.nameText = nameText;
        this.overviewText = overviewText;
        this.directorText = directorText;
        this.ratingBar = ratingBar;
        this.genreText = genreText;
        this.favoriteButton = favoriteButton;
        this.trailerButton = trailerButton;
        this.infoCard = infoCard;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
    }

}
