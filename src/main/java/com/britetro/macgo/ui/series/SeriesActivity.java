/*
 * Shows series categories in a side list and the series of the chosen category in a poster grid,
 * with search and per-category password locks. SeriesViewModel owns the data: the activity
 * observes its categories LiveData to fill the list and its series LiveData to fill the grid.
 * Calls such as loadCategorySeries, loadFavorites and searchSeries push new lists into that same
 * series LiveData. Once categories arrive, the view model calls back selectDefaultCategory, which
 * picks the first real category. Lock state lives in the view model's data manager, and opening or
 * unlocking a locked category needs the settings password, which the user must create first.
 */
package com.britetro.macgo.ui.series;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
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

import app.databinding.SeriesBinding;

import com.britetro.macgo.adapter.SeriesAdapter;
import com.britetro.macgo.adapter.SeriesCatAdapter;
import com.britetro.macgo.fiber4k.R;
import com.britetro.macgo.ui.series_info.SeriesInfoActivity;
import com.britetro.macgo.utils.GridLayoutManager;

import model.SeriesCategory;
import model.SeriesEntity;

import util.Base64Utils;
import util.ChannelFlag;
import helpers.ScreenUtils;

import factory.ViewModelFactory;

import base.BaseActivity;

import java.util.List;

/**
 * Acts as the view model's navigator and as the grid's click listener; selectedCategory is shared
 * state read by the item click, the search listener and the default-selection path.
 */
public class SeriesActivity extends BaseActivity<SeriesBinding, SeriesViewModel> implements SeriesView, SeriesAdapter.OnSeriesClickListener {

    SeriesBinding binding;
    /**
     * Must be set by SeriesActivityInjector before createViewModel runs, because it is handed to
     * ViewModelProviders there.
     */
    ViewModelFactory viewModelFactory;
    /**
     * Assigned only in createViewModel, so onCreate relies on that method having run during
     * super.onCreate before the field is used.
     */
    SeriesViewModel viewModel;
    private SeriesCatAdapter categoryAdapter;
    private SeriesAdapter seriesAdapter;
    /**
     * Null until a category is picked by a click or by selectDefaultCategory; the search listener
     * reads it when the query is cleared.
     */
    private SeriesCategory selectedCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        // Registering as navigator lets the view model call selectDefaultCategory once categories
        // have loaded.
        viewModel.setNavigator(this);

        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        // The "id" extra is passed on as the mode argument of the categories request.
        viewModel.initialize(id);
        initViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_series;
    }

    @Override
    public int getViewModelId() {
        return 1;
    }

    @Override
    public SeriesViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesViewModel.class);
        return viewModel;
    }

    private void initViews() {
        setupSearchView();

        categoryAdapter = new SeriesCatAdapter(this);
        binding.itemList.setAdapter(categoryAdapter);

		// The column count comes from the screen, so wider screens show more posters per row.
		int noOfColumns = ScreenUtils.getColumnCount(this);
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, noOfColumns, GridLayoutManager.VERTICAL, false);
        binding.packagesRecycler.setLayoutManager(gridLayoutManager);
        // Item changes never resize the recycler itself, so it can skip remeasuring when the
        // adapter content changes.
        binding.packagesRecycler.setHasFixedSize(true);

        seriesAdapter = new SeriesAdapter(this, this);
        binding.packagesRecycler.setAdapter(seriesAdapter);

        observeCategories();

        // Long press manages locks, and without a stored password the user must first create one.
        // Returning true consumes the event so no item click follows.
        binding.itemList.setOnItemLongClickListener((parent, view, position, id) -> {
            SeriesCategory category = categoryAdapter.getCategory(position);

            if (hasNoPassword()) {
                showNewPasswordDialog();
            } else {
                onCategoryLongPress(category);
            }
            return true;
        });
    }

    private void observeCategories() {
        // Every new category list refills the adapter and rebinds the item click listener.
        viewModel.getCategories().observe(this, this::bindCategories);
    }

    private void bindCategories(List<SeriesCategory> categories) {
        categoryAdapter.setItems(categories);

        // A click records the category, starts the matching load, then re-attaches the series
        // observer that applies the result.
        binding.itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedCategory = categoryAdapter.getCategory(position);
				// The synthetic first entry that the view model inserts is titled FAVORITE and
				// loads the favorites list instead of a category id.
				if (selectedCategory.getTitle().equals("FAVORITE")) {
					viewModel.loadFavorites();
				} else {
					// A locked category loads nothing here; the unlock dialog loads it only after
					// a correct password.
					if (!isLocked(selectedCategory.getId())) {
						viewModel.loadCategorySeries(selectedCategory.getId());
					} else {
						showUnlockDialog(selectedCategory);
					}
				}

                // Removing earlier observers, including the one added by selectDefaultCategory,
                // leaves a single observer, so each emitted list is applied once.
                viewModel.getSeriesList().removeObservers(SeriesActivity.this);
                viewModel.getSeriesList().observe(SeriesActivity.this, this::updateSeriesAndScroll);
            }

            private void updateSeriesAndScroll(List<SeriesEntity> series) {
                seriesAdapter.setSeries(series);
                // Scrolls back to the top only when there is something to show.
                if (series != null && series.size() > 0) {
                    binding.packagesRecycler.smoothScrollToPosition(0);
                }
            }
        });
    }

    // ------------------- Search View -------------------

    private void setupSearchView() {
        // Reaches SearchView's inner views through their platform ids to restyle the text and
        // icons.
        EditText searchEditText = binding.searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.colorPrimary));
        searchEditText.setHintTextColor(getResources().getColor(R.color.grey_light));

        searchEditText.setOnClickListener(this::showKeyboard);

        ImageView closeIcon = binding.searchView.findViewById(R.id.search_close_btn);
        closeIcon.setImageResource(R.drawable.ic_close_white_24dp);

        ImageView searchIcon = binding.searchView.findViewById(R.id.search_button);
        searchIcon.setImageResource(R.drawable.ic_search_white);

        // Expanded but without focus, so the field is visible without opening the keyboard at
        // start.
        binding.searchView.setIconified(false);
        binding.searchView.clearFocus();
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // A non-empty query is Base64-encoded and given the "base64:" prefix before it is
                // sent to the view model.
                if (!s.isEmpty()) {
                    s = "base64:" + Base64Utils.encode(s);
                    viewModel.searchSeries(s);
                } else if (selectedCategory.getTitle().equals("FAVORITE")) {
                    viewModel.loadFavorites();
                } else {
                    viewModel.loadCategorySeries(selectedCategory.getId());
                }
                // Returning false keeps SearchView's default handling.
                return false;
            }
        });
    }

    // ------------------- Password Lock -------------------

    private boolean hasNoPassword() {
        // An empty stored password means none has been created yet.
        return viewModel.getDataManager().getSettingsPassword().isEmpty();
    }

    public void showNewPasswordDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_new_password, null);

        TextView titleView = dialogView.findViewById(R.id.dialog_title);
		titleView.setText(getResources().getString(R.string.create_pass));

        EditText newPasswordInput = dialogView.findViewById(R.id.password);
        EditText confirmPasswordInput = dialogView.findViewById(R.id.confirm_password);
        // With soft input disabled on focus, the keyboard opens only when a field is tapped,
        // through showKeyboard.
        newPasswordInput.setShowSoftInputOnFocus(false);
        confirmPasswordInput.setShowSoftInputOnFocus(false);

        newPasswordInput.setOnClickListener(this::showKeyboard);
        confirmPasswordInput.setOnClickListener(this::showKeyboard);

        Button saveButton = dialogView.findViewById(R.id.save_password);

        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();
        newPasswordInput.requestFocus();

        saveButton.setOnClickListener(s -> {
            String password = newPasswordInput.getText().toString();
            String confirmPassword = confirmPasswordInput.getText().toString();

            // Checks run in order: emptiness, then length, then equality. For example, "1234"
            // twice fails on length, "12345" and "12346" fail on equality, and "12345" twice is
            // saved.
            if (password.isEmpty() || confirmPassword.isEmpty()) {
                showToast(getString(R.string.pass_not_empty));
            } else if (password.length() < 5 || confirmPassword.length() < 5) {
                showToast(getString(R.string.pass_only_5_digits));
            } else if (!password.equals(confirmPassword)) {
                showToast(getString(R.string.pass_must_be_same));
            } else {
                showToast(getString(R.string.password_saved));
                viewModel.getDataManager().setSettingsPassword(password);
                dialog.dismiss();
            }
        });
    }

    private void onCategoryLongPress(SeriesCategory category) {
        // Long press toggles the lock: a locked category asks for the password to remove it, and
        // an unlocked one asks for confirmation to add it.
        if (isLocked(category.getId())) {
            showRemoveLockDialog(category);
        } else {
            showLockDialog(category);
        }
    }

    private boolean isLocked(String categoryId) {
        // Type 4 is the settings type that SeriesViewModel.setLockState writes, so locks stored
        // there are the ones read here.
        return viewModel.getDataManager().isLocked(categoryId, 4);
    }

    private void showUnlockDialog(SeriesCategory category) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_enter_password, null);

        EditText passwordInput = dialogView.findViewById(R.id.password);
        passwordInput.setShowSoftInputOnFocus(false);
        passwordInput.setOnClickListener(this::showKeyboard);

        Button unlockButton = dialogView.findViewById(R.id.enter_password);

        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();

        unlockButton.setOnClickListener(s -> {
            String enteredPassword = passwordInput.getText().toString();
            String savedPassword = viewModel.getDataManager().getSettingsPassword();

            // The dialog closes on both outcomes. A wrong entry shows a toast and leaves the grid
            // as it was.
            if (enteredPassword.isEmpty() || !enteredPassword.equals(savedPassword)) {
                showToast(getString(R.string.wrong_password));
            } else {
                viewModel.loadCategorySeries(category.getId());
            }
            dialog.dismiss();
        });
    }

    private void showRemoveLockDialog(SeriesCategory category) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_enter_password, null);

        EditText passwordInput = dialogView.findViewById(R.id.password);
        passwordInput.setShowSoftInputOnFocus(false);
        passwordInput.setOnClickListener(this::showKeyboard);

        Button unlockButton = dialogView.findViewById(R.id.enter_password);

        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        unlockButton.setOnClickListener(s -> {
            String enteredPassword = passwordInput.getText().toString();
            String savedPassword = viewModel.getDataManager().getSettingsPassword();

            if (enteredPassword.isEmpty() || !enteredPassword.equals(savedPassword)) {
                showToast(getString(R.string.wrong_password));
            } else {
                // The stored lock is cleared, and the list row is updated too, so the change shows
                // without reloading categories.
                viewModel.setLockState(ChannelFlag.LOCK, false, category.getId());
                categoryAdapter.setCategoryLocked(category, false);
            }
            dialog.dismiss();
        });
    }

    private void showLockDialog(SeriesCategory category) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_message, null);

        Button confirmButton = dialogView.findViewById(R.id.yes_button);
        Button cancelButton = dialogView.findViewById(R.id.cancel_button);
        TextView titleView = dialogView.findViewById(R.id.dialog_title);
        TextView messageView = dialogView.findViewById(R.id.dialog_text);

        confirmButton.setText(getResources().getString(R.string.add_lock));
        messageView.setText(getResources().getString(R.string.lock_message));
        titleView.setText(getResources().getString(R.string.lock_group_title));

        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        confirmButton.setOnClickListener(s -> {
            dialog.dismiss();
            // The lock is stored through the view model and mirrored in the adapter so the list
            // reflects it at once.
            viewModel.setLockState(ChannelFlag.LOCK, true, category.getId());
            categoryAdapter.setCategoryLocked(category, true);
        });

        cancelButton.setOnClickListener(s -> dialog.dismiss());
    }

    // ------------------- Utility -------------------

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The service lookup may return null, in which case no keyboard is shown.
        if (imm != null) imm.showSoftInput(view, 0);
    }

    // ------------------- SeriesView Interface -------------------

    @Override
    public void selectDefaultCategory() {
		// Position 1 is the first category from the server because the view model puts FAVORITE at
		// position 0. For example, [Drama, Kids] becomes [FAVORITE, Drama, Kids], and Drama is
		// selected.
		binding.itemList.setSelection(1);
		int selectedPosition = 1;
        selectedCategory = categoryAdapter.getCategory(selectedPosition);

        if (selectedCategory.getTitle().equals("FAVORITE")) {
            viewModel.loadFavorites();
        } else {
            viewModel.loadCategorySeries(selectedCategory.getId());
        }

        // This observer only fills the grid; the first category click replaces it with one that
        // also scrolls to the top.
        viewModel.getSeriesList().observe(this, this::updateSeries);
    }

    private void updateSeries(List<SeriesEntity> series) {
        seriesAdapter.setSeries(series);
    }

	@Override
    public void onSeriesClick(View view, int position) {
        // Opens the details screen for the tapped series, passing its id as the "id" extra.
        SeriesEntity series = seriesAdapter.getSeriesItem(position);
        Intent intent = new Intent(this, SeriesInfoActivity.class);
        intent.putExtra("id", series.getId());

        // The poster view is the shared element, so it animates into the details screen under the
        // transition name.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(
                this, view.findViewById(R.id.iv_poster), getString(R.string.transition_poster));
        startActivity(intent, options.toBundle());
    }
}
