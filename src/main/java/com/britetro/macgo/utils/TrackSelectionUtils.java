/*
 * Decides whether a DefaultTrackSelector offers tracks to choose, and builds the dialog that
 * chooses them. titleOf is the shared test: a renderer counts only when it has track groups and is
 * a video, audio or text renderer, and its title string is the answer. hasSelectableTracks reports
 * whether any such renderer exists; TrackSelectionDialog lists them and hands the picked one to
 * ExoPlayer's TrackSelectionDialogBuilder.
 */
package com.britetro.macgo.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;

import com.britetro.macgo.fiber4k.R;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;

import java.util.ArrayList;
import java.util.List;

/** The track selection of the players: whether the selector has video, audio or text tracks, and the dialog choosing them. */
public final class TrackSelectionUtils {

    public static boolean hasSelectableTracks(DefaultTrackSelector trackSelector) {
        // A null selector, or one with no mapped track info yet, gives false.
        MappedTrackInfo mappedTrackInfo = trackSelector == null ? null : trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo != null) {
            for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
                if (titleOf(mappedTrackInfo, i) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The selector and listener are set on the fragment's fields directly, not put in its
     * arguments, so a fragment recreated by the system has neither.
     */
    public static DialogFragment createDialog(DefaultTrackSelector trackSelector, DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        dialog.trackSelector = trackSelector;
        dialog.onDismissListener = onDismissListener;
        return dialog;
    }

    /**
     * 0 means no title and is the skip marker for both callers; a renderer without track groups
     * returns 0 whatever its type.
     */
    private static int titleOf(MappedTrackInfo mappedTrackInfo, int renderer) {
        if (mappedTrackInfo.getTrackGroups(renderer).length == 0) {
            return 0;
        }
        switch (mappedTrackInfo.getRendererType(renderer)) {
            case C.TRACK_TYPE_VIDEO:
                return R.string.exo_track_selection_title_video;
            case C.TRACK_TYPE_AUDIO:
                return R.string.exo_track_selection_title_audio;
            case C.TRACK_TYPE_TEXT:
                return R.string.exo_track_selection_title_text;
            default:
                return 0;
        }
    }

    /** Lists the renderers that have tracks; each opens ExoPlayer's track selection dialog for that renderer. */
    public static final class TrackSelectionDialog extends AppCompatDialogFragment {
        private DefaultTrackSelector trackSelector;
        private DialogInterface.OnDismissListener onDismissListener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (trackSelector == null) { // recreated by the system, without the player's selector
                setShowsDialog(false);
                dismiss();
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
            // renderers and titles are filled together, so a clicked index picks both: with
            // renderers 0 (video), 1 (no tracks) and 2 (text), two items are listed and item 1
            // opens renderer 2.
            List<Integer> renderers = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            for (int i = 0; mappedTrackInfo != null && i < mappedTrackInfo.getRendererCount(); i++) {
                int title = titleOf(mappedTrackInfo, i);
                if (title != 0) {
                    renderers.add(i);
                    titles.add(getString(title));
                }
            }
            return new AlertDialog.Builder(requireContext())
                    .setItems(titles.toArray(new String[0]), (dialog, which) ->
                            new TrackSelectionDialogBuilder(requireContext(), titles.get(which), trackSelector, renderers.get(which))
                                    .build().show())
                    .create();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            // The caller's listener is told of each dismissal after the fragment's own handling.
            onDismissListener.onDismiss(dialog);
        }
    }
}
