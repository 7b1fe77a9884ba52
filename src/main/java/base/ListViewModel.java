package base;

import java.lang.ref.WeakReference;

import app.user.repository.ApiSource;
import io.reactivex.disposables.CompositeDisposable;
import model.LoginFormState;
import util.SchedulerProvider;

/** The base of every view model: the navigator, the subscriptions, the ApiSource and the scheduler provider. */
public abstract class ListViewModel<N> extends BaseViewModel {

    private final ApiSource dataManager;
    private final SchedulerProvider schedulerProvider;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Held weakly so the view model, which can outlive its view, does not keep the navigator
     * alive.
     */
    private WeakReference<N> navigator;

    public ListViewModel(ApiSource dataManager, SchedulerProvider schedulerProvider) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    protected void onCleared() {
        // Disposes every subscription added. Anything added after this is disposed at once.
        compositeDisposable.dispose();
        super.onCleared();
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    public ApiSource getDataManager() {
        return dataManager;
    }

    public SchedulerProvider getSchedulerProvider() {
        return schedulerProvider;
    }

    /** The login form's starting state: "remember me" is set while an account is stored (a valid login's token). */
    public LoginFormState getInitialConfig() {
        return new LoginFormState(dataManager.getToken() != null);
    }

    public N getNavigator() {
        // setNavigator must be called first. This returns null once the navigator has been
        // collected.
        return navigator.get();
    }

    public void setNavigator(N navigator) {
        this.navigator = new WeakReference<>(navigator);
    }
}
