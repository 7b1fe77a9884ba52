/*
 * Stores the given ViewModelFactory in the UserInfoFragment's viewModelFactory field.
 */
package userinfo;

import factory.ViewModelFactory;

public final class UserInfoInjector {
    public static void inject(UserInfoFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
