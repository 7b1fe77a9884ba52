package navigation;

/** The navigator of a screen's fragments. */
public class FragmentNavigator<T> implements Navigator<T> {
}
