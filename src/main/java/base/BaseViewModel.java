package base;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

/**
 * The view-model base the bindings read: the loading flag. The Intro, Live and Home bindings read it as
 * isConnection() and getAccountValid(), with the same overlay shown and content hidden while it is set.
 */
public abstract class BaseViewModel extends ViewModel {

    private final ObservableBoolean isLoading = new ObservableBoolean();

    public ObservableBoolean isLoading() {
        return isLoading;
    }

    public ObservableBoolean isConnection() {
        return isLoading;
    }

    public ObservableBoolean getAccountValid() {
        return isLoading;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading.set(isLoading);
    }
}
