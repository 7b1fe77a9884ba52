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

  protected IntroPresenter viewModel;

  protected IntroFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount, final Button loginButton,
      final ConstraintLayout loginFormContainer, final TextView loginStatus, final ImageView logoImage,
      final EditText macInput, final Guideline middleLine, final CheckBox rememberMeCheckbox,
      final ProgressBar spinner, final TextView stateMessage, final EditText usernameInput,
      final CheckBox termsCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.loginFormContainer = loginFormContainer;
    this.loginStatus = loginStatus;
    this.logoImage = logoImage;
    this.macInput = macInput;
    this.middleLine = middleLine;
    this.rememberMeCheckbox = rememberMeCheckbox;
    this.spinner = spinner;
    this.stateMessage = stateMessage;
    this.usernameInput = usernameInput;
    this.termsCheckbox = termsCheckbox;
  }

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ConstraintLayout loginFormContainer;

  @NonNull
  public final TextView loginStatus;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final EditText macInput;

  @NonNull
  public final Guideline middleLine;

  @NonNull
  public final CheckBox rememberMeCheckbox;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TextView stateMessage;

  @NonNull
  public final EditText usernameInput;

  @NonNull
  public final CheckBox termsCheckbox;
}
