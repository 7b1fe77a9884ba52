package app.user.settings;

/** What UserSettingsViewModel asks its fragment to do. */
public interface UserSettingsView {

    /**
     * Raised when the reset-app action is clicked.
     */
    void onResetAppClick();

    /**
     * Raised when the save-password action is clicked.
     */
    void onSavePasswordClick();
}
