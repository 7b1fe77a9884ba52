package app.user.settings;

import dagger.android.AndroidInjector;
import factory.ViewModelFactory;

/**
 * Dagger component for injecting dependencies into the UserSettingsFragment.
 */
public interface UserSettingsComponent extends AndroidInjector<UserSettingsFragment> {

    /**
     * Builder for this component.
     */
    abstract class UserSettingsComponentBase extends AndroidInjector.Builder<UserSettingsFragment> { }

    /** The component as the application builds it: hands the fragment the view-model factory. */
    static UserSettingsComponent create(ViewModelFactory viewModelFactory) {
        return fragment -> fragment.viewModelFactory = viewModelFactory;
    }
}
