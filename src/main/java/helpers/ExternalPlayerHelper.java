/*
 * Starts playback in a specific external player app, or opens that app's store page, using
 * implicit VIEW intents.
 */
package helpers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/** Plays a stream in an installed player app (MX Player, VLC) or opens the app's store page, through Intents. */
public class ExternalPlayerHelper {

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Only NameNotFoundException maps to false; any other exception propagates.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void playWithMxPlayer(Context context, Uri uri) {
        play(context, uri, "com.mxtech.videoplayer.ad");
    }

    public static void playWithVlc(Context context, Uri uri) {
        play(context, uri, "org.videolan.vlc");
    }

    public static void openStorePage(Context context, String packageName) {
        // The market scheme opens the store app; startActivity throws ActivityNotFoundException
        // when no app handles it.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    private static void play(Context context, Uri uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/*");
        // Setting the package sends the stream only to that app; if it is not installed,
        // startActivity throws ActivityNotFoundException, so check isPackageInstalled first.
        intent.setPackage(packageName);
        context.startActivity(intent);
    }
}
