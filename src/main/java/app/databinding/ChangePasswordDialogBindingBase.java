/*
 * Declares the typed view references and view-model slot for the change-password dialog, filled
 * once by ChangePasswordDialogBinding's constructor. The three password fields, the checkbox, the
 * progress bar and restoreBtn have no bindings here, so callers read and update them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import app.user.settings.UserSettingsViewModel;

public abstract class ChangePasswordDialogBindingBase extends ViewDataBinding {

  /**
   * Read by the subclass's handleCallback on each click; while it is null, clicks are ignored.
   */
  protected UserSettingsViewModel viewModel;

  /**
   * Parameter order must match the casts in ChangePasswordDialogBinding's private constructor,
   * where each argument is taken from a fixed slot of the mapped array.
   */
  protected ChangePasswordDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount, final TextView advancedTitle,
      final EditText confirmPassword, final TextView dialogTitle, final ProgressBar loading,
      final EditText oldPassword, final EditText password, final Button primaryBtn, final Button restoreBtn,
      final CheckBox runOnStart, final Button secondaryBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advancedTitle = advancedTitle;
    this.confirmPassword = confirmPassword;
    this.dialogTitle = dialogTitle;
    this.loading = loading;
    this.oldPassword = oldPassword;
    this.password = password;
    this.primaryBtn = primaryBtn;
    this.restoreBtn = restoreBtn;
    this.runOnStart = runOnStart;
    this.secondaryBtn = secondaryBtn;
  }

  @NonNull
  public final TextView advancedTitle;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final EditText oldPassword;

  @NonNull
  public final EditText password;

  /**
   * primaryBtn and secondaryBtn are the only views whose listeners the subclass sets; restoreBtn
   * gets none there.
   */
  @NonNull
  public final Button primaryBtn;

  @NonNull
  public final Button restoreBtn;

  @NonNull
  public final CheckBox runOnStart;

  @NonNull
  public final Button secondaryBtn;
}
