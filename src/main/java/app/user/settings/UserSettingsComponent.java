package app.user.settings;

import dagger.android.AndroidInjector;

/**
 * Dagger component for injecting dependencies into the UserSettingsFragment.
 */
public interface UserSettingsComponent extends AndroidInjector<UserSettingsFragment> {

    /**
     * Builder for this component.
     */
    abstract class UserSettingsComponentBase extends AndroidInjector.Builder<UserSettingsFragment> { }
}
