/*
 * Declares the typed view references for the intro login screen and a presenter slot, which a
 * subclass fills once through the protected constructor. No binding logic sits here; callers use
 * the public final fields to read input and update the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import com.britetro.macgo.ui.intro.IntroPresenter;

public abstract class IntroFragmentBindingBase extends ViewDataBinding {

  /**
   * Typed as IntroPresenter despite its name; it stays null until a subclass assigns it.
   */
  protected IntroPresenter viewModel;

  /**
   * Eleven views are taken in this exact order, so a subclass's casts must follow it;
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
   */
  protected IntroFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount, final Button loginButton,
      final ConstraintLayout loginFormContainer, final TextView activationMessage, final ImageView logoImage,
      final EditText codeEditText, final Guideline middleLine, final CheckBox rememberMeCheckbox,
      final ProgressBar spinner, final TextView macAddress, final EditText passwordEditText,
      final CheckBox showPassCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.loginFormContainer = loginFormContainer;
    this.activationMessage = activationMessage;
    this.logoImage = logoImage;
    this.codeEditText = codeEditText;
    this.middleLine = middleLine;
    this.rememberMeCheckbox = rememberMeCheckbox;
    this.spinner = spinner;
    this.macAddress = macAddress;
    this.passwordEditText = passwordEditText;
    this.showPassCheckbox = showPassCheckbox;
  }

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ConstraintLayout loginFormContainer;

  @NonNull
  public final TextView activationMessage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final EditText codeEditText;

  /**
   * A Guideline only positions other views in the ConstraintLayout and draws nothing itself.
   */
  @NonNull
  public final Guideline middleLine;

  @NonNull
  public final CheckBox rememberMeCheckbox;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TextView macAddress;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final CheckBox showPassCheckbox;
}
