package navigation;

/** What a screen hands its pages to (SettingsActivity's fragment navigator). */
public interface Navigator<T> {
}
