/*
 * Runs a settings screen that swaps fragments into one container as navigation drawer items are
 * picked. onCreate takes the binding, shows UserInfoFragment and wires the menu listener. The
 * listener maps item ids to fragments and hands them to showFragment. The factory and navigator
 * fields are filled only from outside, as SettingsInjector does.
 */
package com.britetro.macgo.ui.settings;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.britetro.macgo.fiber4k.R;

import app.databinding.MainBaseBinding;

import factory.ViewModelFactory;

import navigation.FragmentNavigator;
import navigation.Navigator;

import navigationhost.NavigatorOwner;

import playersettings.PlayerFragment;

import settingsmodel.MainViewModel;

import userinfo.UserInfoFragment;

import app.user.settings.UserSettingsFragment;

public class SettingsActivity extends base.BaseActivity<MainBaseBinding, MainViewModel>
    implements NavigatorOwner {

  ViewModelFactory viewModelFactory;
  MainViewModel viewModel;
  FragmentNavigator<Fragment> fragmentNavigator;

  MainBaseBinding binding;

  /**
   * An unknown id leaves newFragment null, so showFragment returns false and the drawer does not
   * mark the item as selected.
   */
  private boolean selectFragmentForMenuItem(MenuItem item) {
    base.BaseFragment newFragment = null;
    int id = item.getItemId();

    switch (id) {
      case R.id.menu_user_info:
        newFragment = new UserInfoFragment();
        break;
      case R.id.menu_user_settings:
        newFragment = new UserSettingsFragment();
        break;
      case R.id.menu_player:
        newFragment = new PlayerFragment();
        break;
    }

    return showFragment(newFragment);
  }

  /**
   * Replaces whatever is in fragment_container and returns true only when a fragment was given.
   */
  private boolean showFragment(Fragment fragment) {
    if (fragment != null) {
        getSupportFragmentManager()
          .beginTransaction()
          .replace(R.id.fragment_container, fragment)
          .commit();
      return true;
    }
    return false;
  }

  private void setupNavigationListener() {
    // Shows the user info page first, before any menu item is tapped.
    showFragment(new UserInfoFragment());
    binding.navView.setNavigationItemSelectedListener(this::selectFragmentForMenuItem);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_settings;
  }

  @Override
  public int getViewModelId() {
    return 1;
  }

  @Override
  public MainViewModel createViewModel() {
    // Keeps the ViewModel in the field as well as returning it, built through the injected
    // factory.
    viewModel = ViewModelProviders.of(this, viewModelFactory)
        .get(MainViewModel.class);
    return viewModel;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding is read after super.onCreate, and setupNavigationListener needs binding.navView.
    binding = getViewDataBinding();

    setupNavigationListener();
  }

  @Override
  public Navigator<Fragment> getFragmentNavigator() {
    return fragmentNavigator;
  }
}
