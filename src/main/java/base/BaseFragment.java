/*
 * Base fragment that splits view-model setup over three lifecycle calls. onCreate injects through
 * the application's androidInjector and creates the view model. onCreateView inflates the binding.
 * onViewCreated joins the two under the subclass's variable id.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import dagger.android.HasAndroidInjector;

/** The base of every fragment: takes its objects from the application, inflates its layout through data binding and sets its view model on it. */
public abstract class BaseFragment<B extends ViewDataBinding, V extends ListViewModel<?>> extends Fragment {

    private B viewDataBinding;
    private V viewModel;

    public abstract int getLayoutId();

    public abstract int getViewModelId();

    public abstract V createViewModel();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((HasAndroidInjector) requireActivity().getApplication()).androidInjector().inject(this);
        // The cast above throws ClassCastException if the application does not implement
        // HasAndroidInjector.
        super.onCreate(savedInstanceState);
        viewModel = createViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager, which adds the returned root
        // itself.
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return viewDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses that override onViewCreated must call super first, or the binding lacks its
        // view model.
        viewDataBinding.setVariable(getViewModelId(), viewModel);
        viewDataBinding.executePendingBindings();
    }

    public B getViewDataBinding() {
        return viewDataBinding;
    }
}
