package base;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

/** The view-model base the bindings read: the loading flag, with an overlay shown and the content hidden while it is set. */
public abstract class BaseViewModel extends ViewModel {

    /**
     * Starts false. Bindings registered on it rebind when setIsLoading changes the value.
     */
    private final ObservableBoolean isLoading = new ObservableBoolean();

    public ObservableBoolean isLoading() {
        return isLoading;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading.set(isLoading);
    }
}
