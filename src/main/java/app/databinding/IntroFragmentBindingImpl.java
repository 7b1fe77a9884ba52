/*
 * Connects the intro login layout to an IntroPresenter. The constructor maps the inflated views
 * into slots, and each executeBindings pass copies presenter state into them. Changes are tracked
 * in mDirtyFlags, which setViewModel, the observed isLoading flag (through onFieldChange) and
 * invalidateAll set, and which each pass reads and clears. While loading, the form container is
 * hidden and the spinner shown. The remember-me checkbox follows the initial config's keep value,
 * and a login button tap reaches onLoginRequested through handleCallback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.britetro.macgo.ui.intro.IntroPresenter;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import base.ListViewModel;
import callback.ClickHandler;
import model.LoginFormState;

public class IntroFragmentBindingImpl extends IntroFragmentBindingBase implements ClickHandler.Listener {

    /**
     * Maps layout view ids to slot indexes for views found by id; slots 0 to 4, absent here, are
     * filled by mapBindings from the layout's binding tags.
     */
    private static final SparseIntArray sViewIdMap = new SparseIntArray();
    private final ConstraintLayout mRootLayout;
    private final View.OnClickListener mCallback1;
    /**
     * Dirty bits: 0x1 means isLoading changed, 0x2 means the presenter was replaced, and 0x4 means
     * a full rebind. It starts as -1L, every bit set, until the constructor's invalidateAll
     * overwrites it with 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewIdMap.put(com.britetro.macgo.fiber4k.R.id.background_image, 5);
        sViewIdMap.put(com.britetro.macgo.fiber4k.R.id.code_editText, 6);
        sViewIdMap.put(com.britetro.macgo.fiber4k.R.id.password_editText, 7);
        sViewIdMap.put(com.britetro.macgo.fiber4k.R.id.show_pass_checkbox, 8);
        sViewIdMap.put(com.britetro.macgo.fiber4k.R.id.activation_message, 9);
        sViewIdMap.put(com.britetro.macgo.fiber4k.R.id.mac_address, 10);
        sViewIdMap.put(com.britetro.macgo.fiber4k.R.id.guideline, 11);
    }

    public IntroFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewIdMap));
    }
    private IntroFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the isLoading observable registered in executeBindings. The casts pair
        // slots with superclass parameters by position, so their order must match that
        // constructor.
        super(bindingComponent, root, 1
                , (Button) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[9]
                , (ImageView) bindings[5]
                , (EditText) bindings[6]
                , (Guideline) bindings[11]
                , (CheckBox) bindings[2]
                , (ProgressBar) bindings[4]
                , (TextView) bindings[10]
                , (EditText) bindings[7]
                , (CheckBox) bindings[8]
        );
        // Clears the binding tags that mapBindings used to locate these views.
        this.loginButton.setTag(null);
        this.loginFormContainer.setTag(null);
        this.rememberMeCheckbox.setTag(null);
        this.spinner.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // The single click callback, with source id 1, which handleCallback receives for the login
        // button.
        this.mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isLoading observable; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
        // Only field id 0, the whole-object change that ObservableBoolean.set raises, marks bit
        // 0x1; returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x4 alone passes all three masks used in
            // executeBindings (0x7, 0x6 and 0x4), so earlier bits add nothing.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // Id 1 is the viewModel variable; the cast throws ClassCastException if the object is not
        // an IntroPresenter.
        if (1 == variableId) {
            setViewModel((IntroPresenter) object);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable IntroPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 1 changed, then schedules the pass that
        // bit 0x2 enables.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving mid-pass sets fresh
        // bits and is caught by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsLoadingViewGONEViewVISIBLE = 0;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;
        java.lang.Boolean viewModelGetInitialConfigKEEP = null;
        ListViewModel viewModel = this.viewModel;
        boolean rememberCheckBoxAndroidCheckedViewModelGetInitialConfigKEEP = false;
        LoginFormState viewModelGetInitialConfig = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.isLoading()
                viewModelIsLoading = viewModel.isLoading();
            }
            // Points the listener for local field 0 at the current observable; with a null
            // presenter it is null, and nothing is observed.
            updateRegistration(0, viewModelIsLoading);


            // A missing presenter or observable leaves the flag false, which shows the form and
            // hides the spinner.
            if (viewModelIsLoading != null) {
                // read viewModel.isLoading().get()
                viewModelIsLoadingGet = viewModelIsLoading.get();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsLoadingGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read viewModel.isLoading().get() ? View.GONE : View.VISIBLE
                viewModelIsLoadingViewGONEViewVISIBLE = (viewModelIsLoadingGet) ? (View.GONE) : (View.VISIBLE);
                // read viewModel.isLoading().get() ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = (viewModelIsLoadingGet) ? (View.VISIBLE) : (View.GONE);
        }
        // Mask 0x6 skips bit 0x1, so a loading change alone does not reread the initial config or
        // reset the checkbox.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getInitialConfig
                    viewModelGetInitialConfig = viewModel.getInitialConfig();
                }


                // A null config leaves keep null; safeUnbox then yields false, so the checkbox is
                // unchecked.
                if (viewModelGetInitialConfig != null) {
                    // read viewModel.getInitialConfig.getKeep
                    viewModelGetInitialConfigKEEP = viewModelGetInitialConfig.getKeep();
                }


            // unbox viewModelGetInitialConfigKEEP, null counts as false
            rememberCheckBoxAndroidCheckedViewModelGetInitialConfigKEEP = ViewDataBinding.safeUnbox(viewModelGetInitialConfigKEEP);
        }
        // The callback object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.loginButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: isLoading true gives the form GONE and the spinner VISIBLE; false swaps
            // them, so exactly one of the two is visible.
            this.loginFormContainer.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
            this.spinner.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.rememberMeCheckbox, rememberCheckBoxAndroidCheckedViewModelGetInitialConfigKEEP);
        }
    }

    @Override
    public final void handleCallback(int sourceId, View callbackArg_0) {
        // viewModel
        IntroPresenter viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // This is the only callback source, so sourceId is not checked; a click made while no
        // presenter is set is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onLoginRequested();
        }
    }

}
