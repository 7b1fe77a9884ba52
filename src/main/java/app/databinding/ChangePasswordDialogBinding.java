/*
 * Binds the change-password dialog and routes its two button clicks to UserSettingsViewModel.
 * Construction maps 11 views, clears the tags on the root and both buttons, creates two
 * ClickHandler listeners with source ids 1 and 2, then invalidates. The first executeBindings sees
 * bit 0x2 and attaches the listeners. Each click comes back through handleCallback, which reads
 * the current viewModel and calls the matching method only when one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import callback.ClickHandler;
import app.user.settings.UserSettingsViewModel;

public class ChangePasswordDialogBinding extends ChangePasswordDialogBindingBase implements ClickHandler.Listener {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2 are not listed here; they hold secondaryBtn and primaryBtn, whose layout tags
    // the constructor clears.
    sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.dialog_title, 3);
    sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.old_password, 4);
    sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.password, 5);
    sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.confirm_password, 6);
    sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.advanced_title, 7);
    sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.runOnStart, 8);
    sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.restore_btn, 9);
    sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.loading, 10);
  }
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Attached to primaryBtn, and handled by the case that calls onResetAppClicked.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  /**
   * Attached to secondaryBtn, and handled by the case that calls onSavePasswordClicked.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public ChangePasswordDialogBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private ChangePasswordDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 becomes primaryBtn, slot 1 secondaryBtn and slot 9 restoreBtn; the order must match
    // ChangePasswordDialogBindingBase's parameters.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (android.widget.EditText) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ProgressBar) bindings[10]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[9]
        , (android.widget.CheckBox) bindings[8]
        , (android.widget.Button) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.primaryBtn.setTag(null);
    this.secondaryBtn.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ClickHandler(this, 2);
    // Both listeners are created before invalidateAll, so they exist when the first
    // executeBindings attaches them.
    mCallback1 = new ClickHandler(this, 1);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 means full invalidation, the only state in which executeBindings attaches the
      // click listeners.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setViewModel((UserSettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable UserSettingsViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // OR keeps a pending 0x2 bit. For example, the constructor leaves 0x2, setViewModel makes it
      // 0x3, and the next pass still attaches the listeners.
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that variable 1 changed.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy-and-clear under the lock, so a bit set during this pass triggers a later pass instead
      // of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0x1 alone changes nothing visible; handleCallback reads viewModel at click time, so the
    // listeners need no reattaching.
    if ((dirtyFlags & 0x2L) != 0) {

        this.primaryBtn.setOnClickListener(mCallback2);
        this.secondaryBtn.setOnClickListener(mCallback1);
    }
  }
  // callback impls
  @Override
  public final void handleCallback(int sourceId , android.view.View callbackArg_0) {
    // sourceId is the id given to each ClickHandler: 2 comes from primaryBtn and 1 from
    // secondaryBtn.
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        // viewModel
        UserSettingsViewModel viewModel = this.viewModel;
        // viewModel.onResetAppClicked()
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The field is read once into a local, so the check and the call see the same instance; a
        // click before a model is set is ignored.
        if (viewModelJavaLangObjectNull) {




            viewModel.onResetAppClicked();
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // viewModel
        UserSettingsViewModel viewModel = this.viewModel;
        // viewModel.onSavePasswordClicked()
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Same null guard as the reset case; with no model the save click does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.onSavePasswordClicked();
        }
        break;
      }
    }
  }
}
