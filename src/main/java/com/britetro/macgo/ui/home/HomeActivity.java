/*
 * The home screen. On create it registers itself as the view model's navigator, starts loading the
 * latest movies and series, and builds two horizontal lists whose adapters are filled by LiveData
 * observers. The view model's navigate calls come back here as open methods. Each one starts
 * another screen, passing an "id" extra that names the listing to show. Tapping a poster opens the
 * matching detail screen with a shared-element transition on the poster. The back key shows a
 * confirmation dialog, and the activity finishes only when the user confirms.
 */
package com.britetro.macgo.ui.home;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HomeFragmentBindingBase;

import com.britetro.macgo.adapter.MovieAdapter;
import com.britetro.macgo.adapter.SeriesAdapter;
import com.britetro.macgo.fiber4k.R;
import com.britetro.macgo.ui.live.LiveActivity;
import com.britetro.macgo.ui.movie_info.MovieInfoActivity;
import com.britetro.macgo.ui.movies.MoviesActivity;
import com.britetro.macgo.ui.series.SeriesActivity;
import com.britetro.macgo.ui.series_info.SeriesInfoActivity;
import com.britetro.macgo.ui.settings.SettingsActivity;
import com.britetro.macgo.ui.trends.TrendsActivity;

import model.Movie;
import model.SeriesEntity;

import factory.ViewModelFactory;

import base.BaseActivity;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class HomeActivity extends BaseActivity<HomeFragmentBindingBase, HomeViewModel>
        implements
        HomeNavigator ,
        MovieAdapter.OnMovieClickListener,
        SeriesAdapter.OnSeriesClickListener
       {

    @Inject
    ViewModelFactory viewModelFactory;

    /**
     * Assigned only in createViewModel. Everything in this class that uses the view model relies
     * on that method having run first.
     */
    private HomeViewModel viewModel;

    private HomeFragmentBindingBase binding;

    /**
     * Both adapters are created in setupRecyclerViews. Until then, submitMovies, submitSeries and
     * the click handlers would hit a null reference.
     */
    private MovieAdapter movieAdapter;

    private  SeriesAdapter seriesAdapter;

    private void showExitDialog(){


        AlertDialog.Builder builder = new AlertDialog.Builder(this);


        // Inflated with no parent, so the layout's root parameters are ignored and the dialog
        // window sizes the view.
        View inflatedLayout= getLayoutInflater().inflate(R.layout.dialog_message, null);

        Button yes= inflatedLayout.findViewById(R.id.yes_button);
        Button no= inflatedLayout.findViewById(R.id.cancel_button);
        TextView title= inflatedLayout.findViewById(R.id.dialog_title);
        TextView text= inflatedLayout.findViewById(R.id.dialog_text);

        yes.setText(getResources().getString(R.string.close));

        text.setText(getResources().getString(R.string.exit_message));


        title.setText(getResources().getString(R.string.close_app_title));

        builder.setView(inflatedLayout);

        // Create the AlertDialog and show it
        final AlertDialog dialog = builder.create();
        // A transparent window background lets the inflated layout's own shape and colour show,
        // instead of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();


        // The buttons belong to the dialog's own view, so their listeners still take effect after
        // show().
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                // Closes only this activity. The dialog is dismissed first so its window is not
                // left attached to a finishing activity.
                finish();

            }
        });



        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Cancel only closes the dialog, and the home screen stays open.
                dialog.dismiss();

            }
        });

    }



    private void submitMovies(List<Movie> movies) {
       movieAdapter.setMovies(movies);
    }

    private void submitSeries(List<SeriesEntity> series) {
        seriesAdapter.setSeries(series);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both loads start before the adapters exist. This works because results arrive through
        // LiveData, which passes its latest value to the observers that setupRecyclerViews
        // registers later.
        binding = getViewDataBinding();
        // Throws NullPointerException unless createViewModel has already assigned viewModel.
        viewModel.setNavigator(this);
        viewModel.loadLatestMovies();
        viewModel.loadLatestSeries();

        setupRecyclerViews();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onBackPressed() {

        // Replaces the default back behaviour, so the activity closes only through the dialog's
        // yes button.
        showExitDialog();
    }

    @Override
    public HomeViewModel createViewModel() {
        viewModel =  ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);
        return viewModel;
    }

    @Override
    public int getViewModelId() {
        return 1;
    }

    private void setupRecyclerViews(){

        // Each RecyclerView needs its own LayoutManager, because one instance cannot be attached
        // to two lists.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.rvLatestSeries.setLayoutManager(layoutManager);
        binding.rvLatestSeries.setHasFixedSize(true);
        seriesAdapter = new SeriesAdapter(this, this);
        binding.rvLatestSeries.setAdapter(seriesAdapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.rvLatestMovies.setLayoutManager(layoutManager2);
        binding.rvLatestMovies.setHasFixedSize(true);
        movieAdapter = new MovieAdapter(this, this);
        binding.rvLatestMovies.setAdapter(movieAdapter);

        // Observers are attached only after both adapters exist, since submitMovies and
        // submitSeries dereference them.
        observeViewModel();

        // The stored expiry is multiplied by 1000 to turn seconds into the milliseconds Date
        // expects. For example, 86400 becomes 86400000. The result is then formatted in the device
        // locale's default date style.
        binding.accountValidText.setText(String.format(getString(R.string.account_will_expire_in), DateFormat.getDateInstance().format(new Date(viewModel.getDataManager().getExpiryTime() * 1000))));

    }

    private void observeViewModel() {
        viewModel.getLatestMovies().observe(this, movies -> {
            submitMovies(movies);

        });

        viewModel.getLatestSeries().observe(this, series -> {
            submitSeries(series);

        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void openLivePlayer() {
             int player = viewModel.getDataManager().getPlayerType();

        Intent intent = null;
        String id = "";

        // Player type 0 and types 1 to 3 both open LiveActivity and differ only in the name string
        // passed as "id". Any other value returns without opening anything.
        switch (player) {
            case 0:
                id = "VLC Player";
                intent = new Intent(this, LiveActivity.class);

                break;
            case 1:
            case 2:
            case 3:
                id = "EXOPlayer";
                intent = new Intent(this, LiveActivity.class);

                break;
            default:
                return;

        }

            // intent is never null here, because the default branch has already returned.
            intent.putExtra("id", id);
            startActivity(intent);



    }

    @Override
    public void openTopSeries() {
        Intent intent=new Intent(this, SeriesActivity.class);
        // The "id" extra tells SeriesActivity which listing to show. openSeriesCategories passes a
        // different value to the same screen.
        intent.putExtra("id", "series_top");
        startActivity(intent);
    }

    @Override
    public void openTrends() {
        startActivity(new Intent(this, TrendsActivity.class));
    }

    @Override
    public void openSettings() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    @Override
    public void openSeriesCategories() {
        Intent intent=new Intent(this, SeriesActivity.class);
        intent.putExtra("id", "series_cat");
        startActivity(intent);
    }

    @Override
    public void openNetflixMovies() {
        Intent intent=new Intent(this, MoviesActivity.class);
        // Every movie shortcut opens MoviesActivity and differs only in the "id" string.
        intent.putExtra("id", "movies_netflix");
        startActivity(intent);
    }

    @Override
    public void openShahidMovies() {
        Intent intent=new Intent(this, MoviesActivity.class);
        intent.putExtra("id", "movies_shahid");
        startActivity(intent);
    }

    @Override
    public void openKidsMovies() {
        Intent intent=new Intent(this, MoviesActivity.class);
        intent.putExtra("id", "kids");
        startActivity(intent);
    }

    @Override
    public void openMovieCategories() {
        Intent intent=new Intent(this, MoviesActivity.class);
        intent.putExtra("id", "movies_cat");
        startActivity(intent);

    }

    @Override
    public void openTopMovies() {
        Intent intent=new Intent(this, MoviesActivity.class);
        intent.putExtra("id", "movies_top");
        startActivity(intent);
    }

    @Override
    public void onMovieClick(View v, int position) {
        // position is the adapter position reported by MovieAdapter's click callback, and the
        // movie's id is what the detail screen receives.
        Movie movie= movieAdapter.getMovie(position);

        Intent intent = new Intent(this, MovieInfoActivity.class);
        intent.putExtra("id", movie.getId());
        // The clicked item's iv_poster view becomes the shared element, paired with the detail
        // screen through the transition_poster name.
        startActivity(intent,
                ActivityOptions.makeSceneTransitionAnimation(this,
                        v.findViewById(R.id.iv_poster),
                        getString(R.string.transition_poster)).toBundle());

    }


    @Override
    public void onSeriesClick(View v, int position) {
          // Works like onMovieClick but reads from the series adapter and opens the series detail
          // screen.
          SeriesEntity series=seriesAdapter.getSeriesItem(position);
        Intent intent=new Intent(this, SeriesInfoActivity.class);
        intent.putExtra("id", series.getId());

        startActivity(intent,
                ActivityOptions.makeSceneTransitionAnimation(this,
                        v.findViewById(R.id.iv_poster),
                        getString(R.string.transition_poster)).toBundle());
    }

}
