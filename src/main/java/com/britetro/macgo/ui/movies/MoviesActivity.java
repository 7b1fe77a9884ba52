/*
 * Browse screen with a category list beside a grid of movies. onCreate passes the "id" extra to
 * the view model as a mode, which loads the categories; when they arrive, the view model calls
 * selectDefaultCategory, which picks position 1 and starts observing movies. A category click
 * loads favorites, asks for the password if the category is locked, or loads the category's
 * movies. A long press creates a settings password or adds and removes locks. The search box sends
 * base64-encoded queries, and clearing it reloads the current category. Tapping a movie opens
 * MovieInfoActivity with a shared poster transition.
 */
package com.britetro.macgo.ui.movies;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProviders;

import com.britetro.macgo.adapter.MovieAdapter;
import com.britetro.macgo.adapter.VodCatAdapter;
import com.britetro.macgo.fiber4k.R;
import com.britetro.macgo.ui.movie_info.MovieInfoActivity;
import com.britetro.macgo.utils.GridLayoutManager;

import model.Category;
import model.Movie;

import util.Base64Utils;
import util.ChannelFlag;
import helpers.ScreenUtils;

import app.databinding.MoviesBinding;

import factory.ViewModelFactory;

import java.util.List;

import base.BaseActivity;

public class MoviesActivity extends BaseActivity<MoviesBinding, MoviesViewModel> implements MoviesView, MovieAdapter.OnMovieClickListener {
    MoviesBinding binding;
    ViewModelFactory viewModelFactory;
    MoviesViewModel viewModel;
    private MovieAdapter movieAdapter;
    private VodCatAdapter categoryAdapter;
    /**
     * The category most recently picked by a click or by selectDefaultCategory. The search
     * listener reads it when the text is cleared, so it has to be set before the box is emptied.
     */
    private Category selectedCategory;


    /**
     * Lock state is asked of the data manager with the category id and the constant 3; the view
     * model's settings calls use the same 3.
     */
    private boolean isLocked(String catId) {
        return viewModel.getDataManager().isLocked(catId, 3);
    }

    private void setupSearchView() {
        // search_src_text, search_close_btn and search_button are child views inside SearchView;
        // they are looked up here only to restyle the text colours and icons.
        EditText searchEditText = binding.searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.colorPrimary));
        searchEditText.setHintTextColor(getResources().getColor(R.color.grey_light));
        searchEditText.setOnClickListener(v -> showKeyboard(v));

        ImageView v = binding.searchView.findViewById(R.id.search_close_btn);
        v.setImageResource(R.drawable.ic_close_white_24dp);
        ImageView icon = binding.searchView.findViewById(R.id.search_button);
        icon.setImageResource(R.drawable.ic_search_white);
        // setIconified(false) keeps the box expanded, and the clearFocus call right after it stops
        // the field from taking focus when the screen opens.
        binding.searchView.setIconified(false);
        binding.searchView.clearFocus();
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every text change fires a request. Non-empty text is sent as "base64:" followed
                // by the encoded text; typing "a" sends "base64:" + encode("a"). Empty text
                // reloads either favorites or the selected category. All of these results arrive
                // through the same moviesLiveData.
                if (!newText.isEmpty()) {
                    String keyword = "base64:" + Base64Utils.encode(newText);
                    viewModel.searchMovies(keyword);

                } else if (selectedCategory.getTitle().equals("FAVORITE")) {
                    viewModel.loadFavorites();
                } else {
                    viewModel.loadCategoryMovies(selectedCategory.getId());
                }
                // Returning false leaves SearchView's default handling in place for both
                // callbacks.
                return false;
            }
        });
    }

    /**
     * An empty stored password counts as having none, and the long-press handler then offers to
     * create one.
     */
    private boolean hasNoPassword() {
        return viewModel.getDataManager().getSettingsPassword().isEmpty();
    }

    private void showMovies(List<Movie> res) {
        movieAdapter.setMovies(res);
    }

    private void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, 0);
    }

    private void showCategories(List<Category> categories) {
        categoryAdapter.setItems(categories);
        // The click listener is replaced each time a new category list is delivered.
        binding.itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            private void updateMovies(List<Movie> result) {
                movieAdapter.setMovies(result);
                // The grid scrolls back to the top only when the new list has items; a null list
                // still goes to the adapter as it is.
                if (result != null && result.size() > 0) {
                    binding.packagesRecycler.smoothScrollToPosition(0);
                }
            }

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                selectedCategory = categoryAdapter.getCategory(i);

                if (selectedCategory.getTitle().equals("FAVORITE")) {
                    viewModel.loadFavorites();
                } else {

                    // A locked category is not loaded here: showUnlockDialog loads it only after
                    // the right password. The observer swap below still runs, so the grid keeps
                    // its old content until then.
                    if (isLocked(selectedCategory.getId())) {
                        //open dialog to show it
                        showUnlockDialog(selectedCategory);

                    } else
                        viewModel.loadCategoryMovies(selectedCategory.getId());
                }

                // removeObservers drops every observer this activity has registered, including
                // showMovies from selectDefaultCategory, so updateMovies becomes the only one.
                // Without this, each click would add another observer.
                viewModel.getMoviesLiveData().removeObservers(MoviesActivity.this);
                viewModel.getMoviesLiveData().observe(MoviesActivity.this, this::updateMovies);

            }
        });
    }

    private void observeCategories() {
        viewModel.getCategoriesLiveData().observe(this, this::showCategories);
    }

    /**
     * The long-press choice depends on the current state: an unlocked category gets the add-lock
     * prompt, and a locked one needs the password to be unlocked.
     */
    private void showLockOptions(Category category) {
        if (!isLocked(category.getId())) {
            showAddLockDialog(category);
        } else
            showRemoveLockDialog(category);

    }

    @Override
    public void onMovieClick(View view, int position) {

        // The position indexes the adapter's current list, which may hold search results,
        // favorites or a category.
        Movie movie = movieAdapter.getMovie(position);
        Intent intent = new Intent(this, MovieInfoActivity.class);
        intent.putExtra("id", movie.getId());
        // The clicked cell's poster view is animated into the next screen under the
        // transition_poster name.
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this,
                view.findViewById(R.id.iv_poster),
                getString(R.string.transition_poster)).toBundle());

    }

    @Override
    public MoviesViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MoviesViewModel.class);
        return viewModel;
    }

    @Override
    public int getViewModelId() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_movies;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        viewModel.setNavigator(this);
        // The "id" extra is used as the mode for the category request, not as a movie id.
        String mode = getIntent().getStringExtra("id");
        viewModel.initialize(mode);
        setupViews();

    }

    private void setupViews() {
        setupSearchView();
        categoryAdapter = new VodCatAdapter(this);
        binding.itemList.setAdapter(categoryAdapter);
        // The column count comes from the screen helper; the grid scrolls vertically and is not
        // reversed.
        int columns = ScreenUtils.getColumnCount(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, columns, GridLayoutManager.VERTICAL, false);
        binding.packagesRecycler.setLayoutManager(layoutManager);
        // setHasFixedSize tells RecyclerView that adapter changes do not change the view's own
        // size.
        binding.packagesRecycler.setHasFixedSize(true);
        movieAdapter = new MovieAdapter(this, this);
        binding.packagesRecycler.setAdapter(movieAdapter);
        observeCategories();

        // Returning true consumes the long press, so the normal item click does not also fire.
        binding.itemList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                Category category = categoryAdapter.getCategory(i);

                // With no password yet, a long press only creates one, and lock options appear
                // from the next long press.
                if (hasNoPassword()) {
                    showCreatePasswordDialog();
                } else
                    showLockOptions(category);
                return true;
            }
        });
    }

    public void showCreatePasswordDialog() {
        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_new_password, null);
        TextView title = dialogView.findViewById(R.id.dialog_title);
        title.setText(getResources().getString(R.string.create_pass));
        EditText pass = dialogView.findViewById(R.id.password);
        EditText confirmPass = dialogView.findViewById(R.id.confirm_password);
        // Turning off soft input on focus, together with SOFT_INPUT_STATE_ALWAYS_HIDDEN below,
        // keeps the keyboard closed until a field is tapped and showKeyboard is called.
        pass.setShowSoftInputOnFocus(false);
        confirmPass.setShowSoftInputOnFocus(false);
        pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard(v);
            }
        });
        confirmPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard(v);
            }
        });

        Button ok = dialogView.findViewById(R.id.save_password);
        alert.setView(dialogView);
        final AlertDialog dialog = alert.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The dialog stays open when validation fails, because dismiss runs only after a save.
        dialog.show();
        pass.requestFocus();

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pas = pass.getText().toString();
                String confPass = confirmPass.getText().toString();
                // Checks run in order: either field empty, either field shorter than 5 characters,
                // then mismatch. Example: "1234" twice fails the length check, "12345" and "12346"
                // fail the match, and "12345" twice is saved.
                if (pas.isEmpty() || confPass.isEmpty()) {
                    showToast(getString(R.string.pass_not_empty));
                } else if (pas.length() < 5 || confPass.length() < 5) {
                    showToast(getString(R.string.pass_only_5_digits));
                } else if (!pas.equals(confPass)) {
                    showToast(getString(R.string.pass_must_be_same));
                } else {
                    //same
                    showToast(getString(R.string.password_saved));
                    viewModel.getDataManager().setSettingsPassword(pas);
                    dialog.dismiss();
                }
            }
        });
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void showUnlockDialog(Category category) {
        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
        EditText pass = dialogView.findViewById(R.id.password);
        pass.setShowSoftInputOnFocus(false);
        pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard(v);
            }
        });

        Button ok = dialogView.findViewById(R.id.enter_password);
        alert.setView(dialogView);
        final AlertDialog dialog = alert.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        dialog.show();
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pas = pass.getText().toString();
                String storePass = viewModel.getDataManager().getSettingsPassword();
                // An empty entry and a wrong entry show the same toast. The dialog closes after
                // any attempt, so trying again means clicking the category again.
                if (pas.isEmpty()) {
                    showToast(getString(R.string.wrong_password));
                } else if (pas.equals(storePass)) {
                    //same
                    viewModel.loadCategoryMovies(category.getId());
                } else {
                    showToast(getString(R.string.wrong_password));
                }
                dialog.dismiss();
            }
        });
    }

    private void showRemoveLockDialog(Category category) {
        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
        EditText pass = dialogView.findViewById(R.id.password);
        pass.setShowSoftInputOnFocus(false);
        pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard(v);
            }
        });

        Button ok = dialogView.findViewById(R.id.enter_password);
        alert.setView(dialogView);
        final AlertDialog dialog = alert.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pas = pass.getText().toString();
                String storePass = viewModel.getDataManager().getSettingsPassword();
                if (pas.isEmpty()) {
                    showToast(getString(R.string.wrong_password));
                } else if (pas.equals(storePass)) {
                    //same
                    viewModel.setLock(ChannelFlag.LOCK, false, category.getId());
                    categoryAdapter.setCategoryLocked(category, false);
                } else {
                    showToast(getString(R.string.wrong_password));
                }
                dialog.dismiss();
            }
        });
    }

    private void showAddLockDialog(Category category) {
        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_message, null);

        Button yes = dialogView.findViewById(R.id.yes_button);
        Button cancel = dialogView.findViewById(R.id.cancel_button);
        TextView title = dialogView.findViewById(R.id.dialog_title);
        TextView message = dialogView.findViewById(R.id.dialog_text);

        yes.setText(getResources().getString(R.string.add_lock));
        message.setText(getResources().getString(R.string.lock_message));
        title.setText(getResources().getString(R.string.lock_group_title));

        alert.setView(dialogView);
        final AlertDialog dialog = alert.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();

        // No password is asked for here, because this dialog is reached only after hasNoPassword
        // has found that one exists.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                viewModel.setLock(ChannelFlag.LOCK, true, category.getId());
                categoryAdapter.setCategoryLocked(category, true);


            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void selectDefaultCategory() {
        // Position 1 is the first category from the server, since the view model puts its FAVORITE
        // entry at index 0.
        binding.itemList.setSelection(1);
        selectedCategory = categoryAdapter.getCategory(1);
        if (selectedCategory.getTitle().equals("FAVORITE")) {
            viewModel.loadFavorites();
        } else {
            viewModel.loadCategoryMovies(selectedCategory.getId());
        }
        // showMovies is registered here; the first category click removes it and registers
        // updateMovies in its place.
        viewModel.getMoviesLiveData().observe(this, this::showMovies);
    }
}
