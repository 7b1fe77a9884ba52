/*
 * Fills the account page once the view exists: it takes the data source from its view model and
 * writes the login name or code, expiry date, MAC address and version name into the bound views.
 */
package userinfo;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import app.databinding.AppInfoDialogBindingBase;
import app.user.repository.ApiSource;
import base.BaseFragment;
import com.britetro.macgo.fiber4k.R;
import factory.ViewModelFactory;
import info.UserInfoViewModel;

import java.text.DateFormat;
import java.util.Date;

/** The settings' account page: the stored account (user or code, expiry, MAC address) and the app's version. */
public class UserInfoFragment extends BaseFragment<AppInfoDialogBindingBase, UserInfoViewModel> {

    ViewModelFactory viewModelFactory;
    UserInfoViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    public int getViewModelId() {
        return 1;
    }

    @Override
    public UserInfoViewModel createViewModel() {
        // Also keeps the view model in the field that onViewCreated reads, so this must have run
        // by then.
        return viewModel = ViewModelProviders.of(this, viewModelFactory).get(UserInfoViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppInfoDialogBindingBase binding = getViewDataBinding();
        ApiSource account = viewModel.getDataManager();
        // A code login shows the activation code; any other login shows the user name.
        binding.userCodeText.setText(account.isCodeLogin() ? account.getActivationCode() : account.getUsername());
        // Expiry is stored in seconds and scaled to milliseconds: 86400 becomes 86,400,000, one
        // day after the epoch, and an unset 0 shows the epoch's own date, in the default locale's
        // date style.
        binding.expireDateText.setText(DateFormat.getDateInstance().format(new Date(account.getExpiryTime() * 1000)));
        binding.macAddressText.setText(account.getMacAddress());
        try {
            // If the package lookup fails, the version view keeps its layout text.
            binding.versionText.setText(requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }
}
