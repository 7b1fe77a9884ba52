/*
 * Base activity that injects dependencies, inflates its layout through data binding and binds a
 * view model to it, in a fixed order within onCreate. showLoading and hideLoading share one
 * indeterminate progress dialog held in a field.
 */
package base;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dagger.android.AndroidInjection;

/** The base of every activity: takes its objects from the application, inflates its layout through data binding and sets its view model on it. */
public abstract class BaseActivity<B extends ViewDataBinding, V extends ListViewModel<?>> extends AppCompatActivity {

    private B viewDataBinding;
    private V viewModel;
    private ProgressDialog progressDialog;

    public abstract int getLayoutId();

    public abstract int getViewModelId();

    public abstract V createViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected fields are set before createViewModel
        // reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        viewModel = createViewModel();
        viewDataBinding.setVariable(getViewModelId(), viewModel);
        viewDataBinding.executePendingBindings();
    }

    public B getViewDataBinding() {
        return viewDataBinding;
    }

    public void showLoading() {
        // Cancels any dialog still showing first, so repeated calls never stack dialogs.
        hideLoading();
        progressDialog = ProgressDialog.show(this, null, null, true);
    }

    public void hideLoading() {
        // Null until the first showLoading; a cancelled dialog stays referenced, but isShowing
        // then returns false.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }
}
