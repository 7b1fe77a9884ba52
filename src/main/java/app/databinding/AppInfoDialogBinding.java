/*
 * Binds the app-info dialog layout to typed view fields. The public constructor has
 * ViewDataBinding.mapBindings walk the root and collect 15 views into an array indexed by the
 * values in sViewsWithIds. The private constructor then hands that array to the base class in its
 * parameter order. A view model can be stored through setVariable or setViewModel, but no
 * expression here reads it, so executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import info.UserInfoViewModel;

public class AppInfoDialogBinding extends AppInfoDialogBindingBase {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view's resource id to its slot in the bindings array; slot 0 is the root, so
    // indexes start at 1 and the size passed to mapBindings (15) is one more than the highest
    // index (14).
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.dialog_title, 1);
    sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.linearLayout, 2);
    sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.tv_userCode, 3);
    sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.linearLayout2, 4);
    sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.tv_createDate, 5);
    sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.linearLayout3, 6);
    sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.tv_expireDate, 7);
    sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.linearLayout4, 8);
    sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.tv_isTrial, 9);
    sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.dialog_app, 10);
    sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.linearLayout5, 11);
    sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.tv_macAddress, 12);
    sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.linearLayout6, 13);
    sViewsWithIds.put(com.britetro.macgo.fiber4k.R.id.tv_version, 14);
  }
  /**
   * Starts with every bit set so hasPendingBindings is true before the first bind; invalidateAll
   * in the constructor replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public AppInfoDialogBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }
  private AppInfoDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are picked by index to match the base constructor's parameter order: slot 10 becomes
    // appName, slot 1 dialogTitle, slot 2 userCodeRow, and so on. Changing one side without the
    // other binds the wrong view or throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[14]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag the layout left on the root view; setRootTag then stores this binding on the
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment, not OR, so any earlier bits are replaced by the single full-invalidation
      // bit.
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
    // Variable id 1 is the only one accepted; any other id returns false so the caller knows it
    // was not handled here.
    if (1 == variableId) {
      setViewModel((UserInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable UserInfoViewModel ViewModel) {
    // Sets no dirty bit and requests no rebind, since no view here depends on the model.
    this.viewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to the base is 0, so nothing is observed and no change is ever
    // reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound; clearing the flags under the lock is what makes hasPendingBindings
      // return false afterwards.
      mDirtyFlags = 0;
    }
  }
}
