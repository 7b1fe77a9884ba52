/*
 * Shows the seasons and episodes of the series named by the "id" extra. A tapped episode's URL
 * goes to a player picked by a stored setting, and a button toggles the series' favorite state.
 * onCreate asks the view model to load the series and observes its LiveData. Each emitted item
 * goes to bindSeriesInfo, which builds both adapters and wires the season and episode click
 * handlers. The view model calls back through SeriesInfoView for favorite and trailer actions, and
 * those callbacks rely on seriesId and seriesInfo being set earlier.
 */
package com.britetro.macgo.ui.series_info;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.britetro.macgo.adapter.EpisodeAdapter;
import com.britetro.macgo.adapter.SeasonAdapter;
import com.britetro.macgo.fiber4k.R;
import com.britetro.macgo.ui.vod_exo.VodActivity;
import com.britetro.macgo.ui.vod_vlc.VodVlcActivity;
import com.britetro.macgo.ui.youtube.YouTubePlayerActivity;

import app.databinding.SeriesInfoBinding;

import factory.ViewModelFactory;

import model.Episode;

import java.util.List;

public class SeriesInfoActivity extends base.BaseActivity<SeriesInfoBinding, SeriesInfoViewModel>
        implements SeriesInfoView {

    /**
     * Set in onCreate only when the "id" extra is present; toggleFavorite passes it on unchanged,
     * so it stays null if the extra was missing.
     */
    private String seriesId;
    /**
     * Holds the last item bound; playTrailer reads its trailer from here, so it is null until the
     * first load result arrives.
     */
    private response.SeriesItem seriesInfo;
    private EpisodeAdapter episodeAdapter;
    private SeasonAdapter seasonAdapter;

    ViewModelFactory viewModelFactory;
    SeriesInfoViewModel viewModel;
    SeriesInfoBinding binding;

    /**
     * Asks the data manager on every call instead of caching, so each check sees the currently
     * stored state.
     */
    private boolean isFavorite(String seriesId) {
        return viewModel.getDataManager().isFavoriteSeries(seriesId);
    }

    /**
     * Replaces the list contents, then clears and requests focus so focus lands on the episode
     * list with its first row selected, which lets key navigation start from the first episode.
     */
    private void showEpisodes(List<Episode> episodes) {
        episodeAdapter.setEpisodes(episodes);
        episodeAdapter.notifyDataSetChanged();
        binding.episodesList.clearFocus();
        binding.episodesList.requestFocus();
        binding.episodesList.requestFocusFromTouch();
        binding.episodesList.setSelection(0);
    }

    /**
     * Runs for every value the LiveData emits; each call builds new adapters and listeners that
     * replace any earlier ones. The trailer button is made visible when the trailer string is
     * non-empty and is never hidden here.
     */
    private void bindSeriesInfo(response.SeriesItem seriesItem) {
        seriesInfo=seriesItem;

        if (!seriesItem.getInfo().getTrailer().isEmpty()) {
            binding.trailerButton.setVisibility(View.VISIBLE);
        }

        episodeAdapter = new EpisodeAdapter(this);
        seasonAdapter = new SeasonAdapter(this, seriesItem.getSeasons());
        binding.episodesList.setAdapter(episodeAdapter);
        binding.seasonsList.setAdapter(seasonAdapter);

        // The click position indexes straight into getSeasons(), so the season rows must keep the
        // order of the list handed to SeasonAdapter.
        binding.seasonsList.setOnItemClickListener(
                (parent, view, position, id) -> showEpisodes(seriesItem.getSeasons().get(position).getEpisodes()));

        // With zero seasons nothing is loaded, and the episode list stays empty.
        if (seriesItem.getSeasons().size() > 0) {
            showEpisodes(seriesItem.getSeasons().get(0).getEpisodes());
        }

        binding.episodesList.setOnItemClickListener((parent, view, position, id) -> {
            Episode episode = (Episode) episodeAdapter.getItem(position);
            final String url = episode.url;
            // Read at click time, so a changed player setting applies to the next click without
            // rebinding.
            final int playerType = viewModel.getDataManager().getPlayerType();
            Intent intent;

            // 0: built-in VLC player, 1: built-in ExoPlayer, 2: MX Player, anything else: external VLC
            switch (playerType){
                case 0:{
                    intent=new Intent(SeriesInfoActivity.this, VodVlcActivity.class);
                    intent.putExtra("stream_name", episode.getName());
                    intent.putExtra("stream_link",url);
                    startActivity(intent);
                    break;
                }
                case 1:{
                    intent=new Intent(SeriesInfoActivity.this, VodActivity.class);
                    intent.putExtra("stream_name", episode.getName());
                    intent.putExtra("stream_link",url);
                    startActivity(intent);
                    break;
                }
                // When the external package is not installed, its store page opens instead and
                // nothing plays.
                case 2:{
                    String playerPackageName="com.mxtech.videoplayer.ad";
                    if (helpers.ExternalPlayerHelper.isPackageInstalled(SeriesInfoActivity.this,playerPackageName)){
                        Uri uri=Uri.parse(url);
                        helpers.ExternalPlayerHelper.playWithMxPlayer(SeriesInfoActivity.this, uri);
                    }else helpers.ExternalPlayerHelper.openStorePage(SeriesInfoActivity.this, playerPackageName);
                    break;
                }
                // Any setting other than 0, 1 or 2, for example 3 or -1, falls through to this
                // branch.
                default:{
                    String playerPackageName="org.videolan.vlc";
                    if (helpers.ExternalPlayerHelper.isPackageInstalled(SeriesInfoActivity.this,playerPackageName)){
                        Uri uri=Uri.parse(url);
                        helpers.ExternalPlayerHelper.playWithVlc(SeriesInfoActivity.this, uri);
                    }else helpers.ExternalPlayerHelper.openStorePage(SeriesInfoActivity.this, playerPackageName);
                    break;
                }
            }
        });
    }

    /**
     * Flips the stored state and the label together: a current favorite is stored with 0 and
     * relabelled "add", otherwise it is stored with 1 and relabelled "remove", so the label always
     * names the next action.
     */
    private void updateFavoriteButton(String id) {
        if (isFavorite(id)) {
            viewModel.setFavorite(0, id);
            binding.favoriteButton.setText(getResources().getString(R.string.add_fav));
        } else {
            viewModel.setFavorite(1, id);
            binding.favoriteButton.setText(getResources().getString(R.string.remove_fav));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_series_info;
    }

    @Override
    public int getViewModelId() {
        return 1;
    }

    @Override
    public SeriesInfoViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesInfoViewModel.class);
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding and viewModel are first used here, after super.onCreate; viewModel is the
        // instance assigned in createViewModel.
        binding = getViewDataBinding();
        viewModel.setNavigator(this);
        // Without the extra nothing loads, and the favorite label keeps its layout default.
        String id = getIntent().getStringExtra("id");
        if (id != null) {
            seriesId = id;
            viewModel.loadSeriesInfo(id);
            // Registering after the load starts is fine: results are delivered on the UI
            // scheduler, and LiveData hands its latest value to an observer once it becomes
            // active.
            viewModel.getSeriesData().observe(this, seriesItem -> {
                bindSeriesInfo(seriesItem);
            });
            // The initial label names the action a press will perform: "remove" for a current
            // favorite, "add" otherwise.
            if (isFavorite(id)) {
                binding.favoriteButton.setText(getResources().getString(R.string.remove_fav));
            } else {
                binding.favoriteButton.setText(getResources().getString(R.string.add_fav));
            }
        }
    }

    @Override
    public void toggleFavorite() {
        updateFavoriteButton(seriesId);
    }

    @Override
    public void playTrailer() {
        // Dereferences seriesInfo, so this depends on bindSeriesInfo having run; the trailer
        // button only becomes visible there.
        Intent intent=new Intent(this,YouTubePlayerActivity.class);
        intent.putExtra("trailer_link",seriesInfo.getInfo().getTrailer());
        startActivity(intent);
    }
}
