/*
 * Runs the login screen for IntroPresenter. onCreate makes the activity the presenter's navigator,
 * shows the MAC address it reports and wires the show-password box. The presenter reads the fields
 * back through getEnteredName and getEnteredPassword, then answers through showMessage or
 * openHome.
 */
package com.britetro.macgo.ui.intro;

import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;

import androidx.lifecycle.ViewModelProviders;

import app.databinding.IntroFragmentBindingBase;

import com.britetro.macgo.fiber4k.R;
import com.britetro.macgo.ui.home.HomeActivity;

import factory.ViewModelFactory;

import base.BaseActivity;

/** The launcher: shows the device's MAC address and the login form. */
public class IntroActivity extends BaseActivity<IntroFragmentBindingBase, IntroPresenter> {

    ViewModelFactory viewModelFactory;

    private IntroPresenter viewModel;

    private IntroFragmentBindingBase binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        // viewModel is assigned only in createViewModel, so this call relies on createViewModel
        // having run before onCreate gets here.
        viewModel.setNavigator(this);
        binding.macAddress.setText(getString(R.string.mac_address_label, viewModel.getMacAddress()));
        // A null transformation shows the password as typed; unchecking the box restores the
        // masking.
        binding.showPassCheckbox.setOnCheckedChangeListener((button, checked) ->
                binding.passwordEditText.setTransformationMethod(checked ? null : PasswordTransformationMethod.getInstance()));
    }

    @Override
    public IntroPresenter createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(IntroPresenter.class);
        return viewModel;
    }

    @Override
    public int getViewModelId() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_intro;
    }

    /**
     * The name is trimmed but the password is not, so spaces inside or around a password are
     * passed on as typed.
     */
    String getEnteredName() {
        return binding.codeEditText.getText().toString().trim();
    }

    String getEnteredPassword() {
        return binding.passwordEditText.getText().toString();
    }

    void showMessage(String message) {
        binding.activationMessage.setText(message);
    }

    void openHome() {
        startActivity(HomeActivity.createIntent(this));
        // finish takes the login screen off the back stack, so Back from Home does not return to
        // it.
        finish();
    }
}
