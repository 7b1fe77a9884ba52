package helpers;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/** Screen helpers: whether the device is a TV, and how many grid columns its width holds. */
public final class ScreenUtils {

    /**
     * True only for a television UI mode; the mask keeps the type bits and drops the night-mode
     * bits of uiMode.
     */
    public static boolean isTv(Context context) {
        int uiMode = context.getResources().getConfiguration().uiMode;
        return (uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /**
     * One column per 180 dp of width, never fewer than one. Example: 1080 px at density 2.0 is 540
     * dp, so 3 columns.
     */
    public static int getColumnCount(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        return Math.max(1, (int) (dpWidth / 180));
    }
}
