/*
 * Settings screen that toggles start-on-launch, changes the settings password and resets the
 * login. The view model comes from the injected factory and gives access to the shared ApiSource.
 * The fragment registers itself as the view model's navigator, so the view model's click handlers
 * call back into onResetAppClick and onSavePasswordClick. A reset first asks for the settings
 * password when one is set, then confirms in a second dialog, clears the stored token, portal URL,
 * account id and settings password, and opens IntroActivity. Settings are read and written through
 * preferences at each click, not held in the fragment.
 */
package app.user.settings;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import app.databinding.ChangePasswordDialogBindingBase;
import base.BaseFragment;
import com.britetro.macgo.fiber4k.R;
import com.britetro.macgo.ui.intro.IntroActivity;
import factory.ViewModelFactory;

public class UserSettingsFragment
        extends BaseFragment<ChangePasswordDialogBindingBase, UserSettingsViewModel>
        implements UserSettingsView {

    /**
     * Must be set, as UserSettingsComponent does, before createViewModel runs.
     */
    ViewModelFactory viewModelFactory;
    UserSettingsViewModel viewModel;
    ChangePasswordDialogBindingBase binding;

    @Override
    public int getViewModelId() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_settings;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = getViewDataBinding();
        // binding must be assigned first because bindSettings reads its views.
        bindSettings();
    }

    @Override
    public UserSettingsViewModel createViewModel() {
        // Also stores the view model in the field that every handler here reads.
        return viewModel = ViewModelProviders.of(this, viewModelFactory).get(UserSettingsViewModel.class);
    }

    public void showResetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_message, null);

        Button yesButton = dialogView.findViewById(R.id.yes_button);
        Button cancelButton = dialogView.findViewById(R.id.cancel_button);
        TextView title = dialogView.findViewById(R.id.dialog_title);
        TextView message = dialogView.findViewById(R.id.dialog_text);

        yesButton.setText(getResources().getString(R.string.reset));
        message.setText(getResources().getString(R.string.reset_text));
        title.setText(getResources().getString(R.string.reset_app));

        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        // The window exists right after create, and the transparent background lets the inflated
        // layout show its own.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only these four values; username, password, activation code and the other
                // preferences stay saved.
                viewModel.getDataManager().setToken(null);
                viewModel.getDataManager().setPortalUrl(null);
                viewModel.getDataManager().setAccountId(null);
                viewModel.getDataManager().setSettingsPassword(null);
                dialog.dismiss();
                Intent intent = new Intent(getActivity(), IntroActivity.class);
                // The current activity is not finished, so it stays on the back stack beneath
                // IntroActivity.
                startActivity(intent);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void bindSettings() {
        // isRunOnStart is unboxed here, so a null stored value throws.
        if (viewModel.getDataManager().isRunOnStart()) binding.runOnStart.setChecked(true);
        else binding.runOnStart.setChecked(false);

        binding.runOnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox has already toggled when onClick runs, so the saved flag matches
                // what the user sees.
                viewModel.getDataManager().setRunOnStart(binding.runOnStart.isChecked());
            }
        });

        binding.secondaryBtn.requestFocus();
    }

    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    private void showPasswordDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_enter_password, null);

        EditText passwordInput = dialogView.findViewById(R.id.password);
        Button enterPasswordButton = dialogView.findViewById(R.id.enter_password);
        builder.setView(dialogView);

        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        enterPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String enteredPassword = passwordInput.getText().toString();
                String storedPassword = viewModel.getDataManager().getSettingsPassword();
                // An empty entry is refused before any compare, and the match is exact and
                // case-sensitive; the prompt closes in both cases, and the reset dialog opens only
                // on a match.
                if (!enteredPassword.isEmpty() && enteredPassword.equals(storedPassword)) {
                    showResetDialog();
                } else {
                    showToast(getString(R.string.wrong_password));
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onResetAppClick() {
        // With an empty stored password the confirmation opens without a prompt; a null stored
        // value would throw here.
        if (viewModel.getDataManager().getSettingsPassword().isEmpty()) {
            showResetDialog();
        } else {
            showPasswordDialog();
        }
    }

    @Override
    public void onSavePasswordClick() {
        String password = binding.password.getText().toString();
        String confirmPassword = binding.confirmPassword.getText().toString();
        String oldPassword = binding.oldPassword.getText().toString();

        // Checked first and exactly: when the stored password is empty the old-password field must
        // also be empty, and a wrong old password stops before the new values are checked.
        if (!viewModel.getDataManager().getSettingsPassword().equals(oldPassword)) {
            showToast(getString(R.string.wrong_old_password));
            return;
        }

        if (password.isEmpty() || confirmPassword.isEmpty()) {
            showToast(getString(R.string.pass_not_empty));
            return;
        }

        // Counts characters of any kind: "abcd" is refused and "abcde" passes.
        if (password.length() < 5 || confirmPassword.length() < 5) {
            showToast(getString(R.string.pass_only_5_digits));
            return;
        }

        if (!password.equals(confirmPassword)) {
            showToast(getString(R.string.pass_must_be_same));
            return;
        }

        // The toast is shown and the fields are cleared before the new password is written.
        showToast(getString(R.string.password_saved));
        binding.oldPassword.setText("");
        binding.password.setText("");
        binding.confirmPassword.setText("");

        viewModel.getDataManager().setSettingsPassword(password);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModel must already be set by createViewModel here or this throws
        // NullPointerException; this link routes the view model's click handlers back to this
        // fragment.
        viewModel.setNavigator(this);
    }
}
