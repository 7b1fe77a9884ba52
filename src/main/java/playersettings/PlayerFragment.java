/*
 * Settings page whose spinner mirrors the stored player type. createViewModel, called from
 * BaseFragment.onCreate, gets the FilterViewModel through the injected factory and keeps it here.
 * onViewCreated fills the spinner, selects the stored type and writes each selection back through
 * the data manager.
 */
package playersettings;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.lifecycle.ViewModelProviders;

import app.databinding.FilterDialogBaseBinding;
import base.BaseFragment;
import com.britetro.macgo.fiber4k.R;
import factory.ViewModelFactory;
import filter.FilterViewModel;

/**
 * The settings' player page: the stored player type (0 VLC, 1 ExoPlayer, 2 MX Player, 3 the VLC app) that
 * Live TV, Movie info and Series info play with.
 */
public class PlayerFragment extends BaseFragment<FilterDialogBaseBinding, FilterViewModel> {

    /**
     * Set by PlayerInjector, and it must be set before onCreate, because createViewModel passes it
     * to ViewModelProviders.
     */
    ViewModelFactory viewModelFactory;
    FilterViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_player;
    }

    @Override
    public int getViewModelId() {
        // Binding variable id under which BaseFragment sets the view model.
        return 1;
    }

    @Override
    public FilterViewModel createViewModel() {
        return viewModel = ViewModelProviders.of(this, viewModelFactory).get(FilterViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FilterDialogBaseBinding binding = getViewDataBinding();
        binding.liveSpinner.setAdapter(ArrayAdapter.createFromResource(requireContext(), R.array.player_types,
                android.R.layout.simple_spinner_dropdown_item));
        // The spinner position is used as the stored type, so the order of player_types must match
        // the numbering in the class comment.
        binding.liveSpinner.setSelection(viewModel.getDataManager().getPlayerType());
        binding.liveSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
                viewModel.getDataManager().setPlayerType(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
