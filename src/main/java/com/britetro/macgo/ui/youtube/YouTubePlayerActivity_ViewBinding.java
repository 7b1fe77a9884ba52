/*
 * Binds the player view of a YouTubePlayerActivity. The constructor finds youtube_player_view in
 * the source view and stores it in the activity's field, failing if it is missing or of another
 * type; unbind clears that field.
 */
package com.britetro.macgo.ui.youtube;

import android.view.View;

import butterknife.Unbinder;

import com.britetro.macgo.fiber4k.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import butterknife.internal.Utils;

public class YouTubePlayerActivity_ViewBinding implements Unbinder {
    private YouTubePlayerActivity target;

    public YouTubePlayerActivity_ViewBinding(YouTubePlayerActivity target, View source) {
        this.target = target;
        target.youTubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youTubePlayerView'", YouTubePlayerView.class);
    }

    @Override
    public void unbind() {
        YouTubePlayerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.youTubePlayerView = null;
    }
}
