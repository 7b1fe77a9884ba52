/*
 * Shows trending titles in a grid. A tapped title opens the movie or series detail screen, with a
 * shared poster transition. onCreate starts the load through RecyclerViewModel, then
 * setupRecyclerView builds the adapter and grid and observes the trends LiveData. Each emitted
 * list replaces the adapter's items.
 */
package com.britetro.macgo.ui.trends;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.britetro.macgo.adapter.TrendsAdapter;
import com.britetro.macgo.fiber4k.R;
import com.britetro.macgo.ui.movie_info.MovieInfoActivity;
import com.britetro.macgo.ui.series_info.SeriesInfoActivity;
import com.britetro.macgo.utils.GridLayoutManager;

import app.databinding.RecyclerBaseBinding;

import factory.ViewModelFactory;

import helpers.ScreenUtils;

import model.Trend;

import recycler.RecyclerViewModel;

import java.util.List;

public class TrendsActivity extends base.BaseActivity<RecyclerBaseBinding,RecyclerViewModel>
        implements TrendsAdapter.OnItemClickListener {

    private TrendsAdapter trendsAdapter;
    ViewModelFactory viewModelFactory;
    RecyclerViewModel viewModel;
    RecyclerBaseBinding binding;

    /**
     * The raw list from the LiveData is passed straight to the adapter without filtering.
     */
    private void setTrends(List trendItems) {
        trendsAdapter.setItems(trendItems);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trends;
    }

    @Override
    public int getViewModelId() {
        return 1;
    }

    @Override
    public RecyclerViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RecyclerViewModel.class);
        return viewModel;
    }

    private void setupRecyclerView() {
        trendsAdapter = new TrendsAdapter(this, this);

        // The grid's column count comes from the screen helper, so it can differ between screen
        // sizes.
        int numColumns= ScreenUtils.getColumnCount(this);

        binding.recyclerView.setAdapter(trendsAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,numColumns,GridLayoutManager.VERTICAL,false);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        // Tells the RecyclerView that content changes do not alter its own size, so it can skip
        // relayout of itself.
        binding.recyclerView.setHasFixedSize(true);

        observeTrends();
    }

    private void observeTrends() {

        viewModel.getTrends().observe(this, items -> {
            setTrends(items);
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        viewModel.setNavigator(this);
        // The load starts before the observer is attached; LiveData delivers the latest value once
        // the observer is active, so an early result is not lost.
        viewModel.loadTrends();
        setupRecyclerView();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent;
        Trend trendItem = trendsAdapter.getItem(position);
        // Only the exact type "movie" opens the movie screen; every other type, including
        // unexpected ones, opens the series screen.
        if (trendItem.getType().equals("movie")) {
            intent = new Intent(this, MovieInfoActivity.class);
        } else {
            intent = new Intent(this, SeriesInfoActivity.class);
        }
        // Both detail screens read the item id from the "id" extra.
        intent.putExtra("id", trendItem.getId());
        // The poster inside the tapped item is the shared element; the target screen must use the
        // same transition name string.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(
                this,
                view.findViewById(R.id.iv_poster),
                getString(R.string.transition_poster));
        startActivity(intent, options.toBundle());
    }
}
