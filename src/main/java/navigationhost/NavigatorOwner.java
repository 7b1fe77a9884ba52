package navigationhost;

import androidx.fragment.app.Fragment;

import navigation.Navigator;

/** A screen that owns a fragment navigator. */
public interface NavigatorOwner {

    Navigator<Fragment> getFragmentNavigator();
}
