/*
 * Starts YouTubePlayerActivity with a "trailer_link" extra and finds the WebView inside its player
 * view. It then fakes the player's ready signal through the "YouTubePlayerBridge" JavaScript
 * interface and checks that the page was asked to load that trailer from 0.0.
 */
package com.britetro.macgo.ui.youtube;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class YouTubePlayerActivityTest {

    /**
     * Searches the view tree depth first and returns the first WebView in child order, or null if
     * there is none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // The instanceof test in the loop condition stops the loop at once for a leaf that is not
        // a WebView, so the ViewGroup casts never fail.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void loadsTheTrailerWhenThePlayerIsReady() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YouTubePlayerActivity.class)
                .putExtra("trailer_link", "aTrailer_01");
        YouTubePlayerActivity activity = Robolectric.buildActivity(YouTubePlayerActivity.class, intent).setup().get();
        // the connectivity broadcast a device delivers when the player view registers for it
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Runs the tasks queued on the main looper before the player's WebView is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowWebView page = shadowOf(webView(activity.youTubePlayerView));

        ((YouTubePlayerBridge) page.getJavascriptInterface("YouTubePlayerBridge")).sendReady();
        // Runs exactly two queued main-thread tasks after sendReady; by then the last loaded URL
        // must be the loadVideo call.
        shadowOf(Looper.getMainLooper()).runOneTask();
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("javascript:loadVideo('aTrailer_01', 0.0)", page.getLastLoadedUrl());
    }
}
