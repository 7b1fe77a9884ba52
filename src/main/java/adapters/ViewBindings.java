package adapters;

import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;

/** The data-binding adapters of the info screens: an image URL into an ImageView, a rating (out of 10) into a rating bar. */
public class ViewBindings {

    public static void loadUrl(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).into(view);
    }

    public static void setRatingBar(RatingBar view, String rate) {
        try {
            view.setRating(Float.parseFloat(rate) / 2);
        } catch (Exception e) {
            view.setRating(0);
        }
    }
}
