/*
 * Holds the typed view references and the view-model slot for the app-info dialog, filled once
 * through the constructor by AppInfoDialogBinding. The fields are public and final, so callers
 * write text into the views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import info.UserInfoViewModel;

public abstract class AppInfoDialogBindingBase extends ViewDataBinding {

  /**
   * Written by the subclass's setViewModel; it stays null until a model is supplied.
   */
  protected UserInfoViewModel viewModel;

  /**
   * Parameter order must match the casts in AppInfoDialogBinding's private constructor.
   * _localFieldCount sizes ViewDataBinding's table of observed fields and is 0 for this dialog.
   */
  protected AppInfoDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount, final TextView appName, final TextView dialogTitle,
      final LinearLayout userCodeRow, final LinearLayout createDateRow, final LinearLayout expireDateRow,
      final LinearLayout isTrialRow, final LinearLayout macAddressRow, final LinearLayout versionRow,
      final TextView createDateText, final TextView expireDateText, final TextView isTrialText,
      final TextView macAddressText, final TextView userCodeText, final TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appName = appName;
    this.dialogTitle = dialogTitle;
    this.userCodeRow = userCodeRow;
    this.createDateRow = createDateRow;
    this.expireDateRow = expireDateRow;
    this.isTrialRow = isTrialRow;
    this.macAddressRow = macAddressRow;
    this.versionRow = versionRow;
    this.createDateText = createDateText;
    this.expireDateText = expireDateText;
    this.isTrialText = isTrialText;
    this.macAddressText = macAddressText;
    this.userCodeText = userCodeText;
    this.versionText = versionText;
  }

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout userCodeRow;

  @NonNull
  public final LinearLayout createDateRow;

  @NonNull
  public final LinearLayout expireDateRow;

  @NonNull
  public final LinearLayout isTrialRow;

  @NonNull
  public final LinearLayout macAddressRow;

  @NonNull
  public final LinearLayout versionRow;

  @NonNull
  public final TextView createDateText;

  @NonNull
  public final TextView expireDateText;

  @NonNull
  public final TextView isTrialText;

  @NonNull
  public final TextView macAddressText;

  @NonNull
  public final TextView userCodeText;

  @NonNull
  public final TextView versionText;
}
