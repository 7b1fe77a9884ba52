/*
 * Checks the settings screen and the boot behaviour it controls, without ProgramRule. The Before
 * method seeds AppPreferences with a username, a MAC address and a settings password, then builds
 * SettingsActivity through its full lifecycle. page runs pending main-looper work and returns the
 * fragment in the container. open selects a navigation item and returns that page's data binding.
 * The tests drive the user settings page's run-on-start switch, its password change and its reset
 * button, plus the player page's spinner, then read the effects back from the same AppPreferences.
 */
package com.britetro.macgo.ui.settings;

import static com.britetro.macgo.ProgramRule.toast;
import static com.britetro.macgo.ProgramRule.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.britetro.macgo.fiber4k.R;
import com.britetro.macgo.ui.intro.IntroActivity;

import java.time.Duration;

import app.databinding.AppInfoDialogBindingBase;
import app.databinding.ChangePasswordDialogBindingBase;
import app.databinding.FilterDialogBaseBinding;
import app.user.settings.UserSettingsFragment;
import base.BaseFragment;
import playersettings.PlayerFragment;
import preferences.AppPreferences;
import userinfo.UserInfoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings as Home opens it, with its three pages, and the boot receiver that reads its run-on-start choice. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private Application app;
    private AppPreferences preferences;
    private SettingsActivity settings;

    @Before
    public void start() {
        // The preferences are written before the activity is built, so the account page reads
        // these values when it is created.
        app = RuntimeEnvironment.getApplication();
        preferences = new AppPreferences(app);
        preferences.setUsername("tv");
        preferences.setMacAddress("02:FC:00:00:00:01");
        preferences.setSettingsPassword("12345");
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private Fragment page() {
        // Fragment transactions from a menu action are committed on the main looper, so it is
        // idled before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        return settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @SuppressWarnings("unchecked")
    private <B> B open(int menuItem) {
        settings.getViewDataBinding().navView.getMenu().performIdentifierAction(menuItem, 0);
        return (B) ((BaseFragment<?, ?>) page()).getViewDataBinding();
    }

    @Test
    public void showsTheAccountFirstAndSwitchesPages() {
        // The account page is shown without any menu action. It lists the seeded username and MAC
        // address and the version string "1.0".
        AppInfoDialogBindingBase account = ((UserInfoFragment) page()).getViewDataBinding();
        assertEquals("tv", account.userCodeText.getText().toString());
        assertEquals("02:FC:00:00:00:01", account.macAddressText.getText().toString());
        assertEquals("1.0", account.versionText.getText().toString());
        open(R.id.menu_player);
        assertTrue(page() instanceof PlayerFragment);
        open(R.id.menu_user_settings);
        assertTrue(page() instanceof UserSettingsFragment);
    }

    @Test
    public void runOnStartIsStoredAndOpensIntroAtBoot() {
        ChangePasswordDialogBindingBase page = open(R.id.menu_user_settings);
        // The switch starts off. The click turns it on and stores the choice, so the boot
        // broadcast below starts IntroActivity.
        assertFalse(page.runOnStart.isChecked());
        page.runOnStart.performClick();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Advances the main looper's clock by four seconds, running anything posted within that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(IntroActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A second click turns the switch off, and the same boot broadcast then starts nothing.
        page.runOnStart.performClick();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private String change(ChangePasswordDialogBindingBase page, String old, String password, String confirm) {
        // Fills the three fields, presses the save button and returns the toast it produces.
        page.oldPassword.setText(old);
        page.password.setText(password);
        page.confirmPassword.setText(confirm);
        page.secondaryBtn.performClick();
        return toast();
    }

    @Test
    public void passwordChangeKeepsItsRules() {
        ChangePasswordDialogBindingBase page = open(R.id.menu_user_settings);
        // Each refused attempt gets its own message: a wrong old password (even with a valid new
        // pair), an empty new password, a four-digit one and a mismatched confirmation.
        assertEquals(app.getString(R.string.wrong_old_password), change(page, "54321", "55555", "55555"));
        assertEquals(app.getString(R.string.pass_not_empty), change(page, "12345", "", "55555"));
        assertEquals(app.getString(R.string.pass_only_5_digits), change(page, "12345", "5555", "5555"));
        assertEquals(app.getString(R.string.pass_must_be_same), change(page, "12345", "55555", "66666"));
        // None of the refused attempts changed the stored password. Only the valid one replaces
        // 12345 with 55555.
        assertEquals("12345", preferences.getSettingsPassword());
        assertEquals(app.getString(R.string.password_saved), change(page, "12345", "55555", "55555"));
        assertEquals("55555", preferences.getSettingsPassword());
    }

    @Test
    public void resetAsksTheSettingsPasswordThenClearsTheAccount() {
        preferences.setToken("account");
        ChangePasswordDialogBindingBase page = open(R.id.menu_user_settings);
        // Reset first asks for the settings password. A wrong one is refused and the account token
        // stays.
        page.primaryBtn.performClick();
        type(R.id.enter_password, "54321");
        assertEquals(app.getString(R.string.wrong_password), toast());
        assertEquals("account", preferences.getToken());

        page.primaryBtn.performClick();
        // After the right password a confirmation follows. Answering yes clears the token, empties
        // the settings password and opens IntroActivity.
        type(R.id.enter_password, "12345");
        type(R.id.yes_button);
        assertNull(preferences.getToken());
        assertEquals("", preferences.getSettingsPassword());
        assertEquals(IntroActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playerPageStoresTheChoice() {
        FilterDialogBaseBinding page = open(R.id.menu_player);
        assertEquals(0, page.liveSpinner.getSelectedItemPosition());
        // Spinner selection callbacks are delivered through the main looper, so it is idled before
        // the stored player type is read.
        page.liveSpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, preferences.getPlayerType());
    }
}
