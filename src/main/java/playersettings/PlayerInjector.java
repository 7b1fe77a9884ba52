/*
 * Assigns the given ViewModelFactory to the fragment's viewModelFactory field, and does nothing
 * else.
 */
package playersettings;

import factory.ViewModelFactory;

public final class PlayerInjector {
    public static void inject(PlayerFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
