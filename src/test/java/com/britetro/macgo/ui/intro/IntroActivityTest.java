/*
 * Starts IntroActivity from the package's launch intent, types a code or a user and password, and
 * presses Login against the ProgramRule server, which refuses the login. The login helper checks
 * the MAC label and the remember-me box. It then checks that the form hides behind the spinner
 * while the request runs and comes back with the server's message. It also checks that no other
 * screen is started.
 */
package com.britetro.macgo.ui.intro;

import static com.britetro.macgo.ProgramRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.britetro.macgo.ProgramRule;

import app.databinding.IntroFragmentBindingBase;
import preferences.AppPreferences;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher screen, started as Android starts it, logging in at the panel stand-in (which refuses every login). */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {
    @ClassRule
    public static final ProgramRule PANEL = new ProgramRule();

    /** Starts the launcher, types the login, presses Login and returns what the screen then shows. */
    private static String login(String name, String password, boolean stored) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A stored token, or null, decides whether rememberMeCheckbox starts checked, which the
        // check below compares with the stored flag.
        new AppPreferences(app).setToken(stored ? "account" : null);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, launcher).setup().get();
        IntroFragmentBindingBase screen = intro.getViewDataBinding();
        // The MAC must be six pairs of uppercase hex digits joined by colons.
        assertTrue(screen.macAddress.getText().toString().matches("MAC address: ([0-9A-F]{2}:){5}[0-9A-F]{2}"));
        assertEquals(stored, screen.rememberMeCheckbox.isChecked());

        screen.codeEditText.setText(name);
        screen.passwordEditText.setText(password);
        screen.loginButton.performClick();
        // executePendingBindings applies the binding changes made by the click, so the visibility
        // checks see the loading state.
        screen.executePendingBindings();
        assertEquals(View.GONE, screen.loginFormContainer.getVisibility());
        assertEquals(View.VISIBLE, screen.spinner.getVisibility());

        // A non-empty activation message marks the end of the request. Bindings are flushed again
        // before checking that the form is back.
        await(() -> screen.activationMessage.getText().length() > 0);
        screen.executePendingBindings();
        assertEquals(View.VISIBLE, screen.loginFormContainer.getVisibility());
        assertNull(shadowOf(intro).getNextStartedActivity());
        return screen.activationMessage.getText().toString();
    }

    @Test
    public void loginWithACodeReachesThePanelAndShowsItsRefusal() throws Exception {
        // An empty password makes this a code-only login, and the refusal names the code.
        assertEquals("No active subscription for code 4711", login("4711", "", true));
    }

    @Test
    public void loginWithUserAndPasswordReachesThePanelAndShowsItsRefusal() throws Exception {
        assertEquals("No active subscription for tv", login("tv", "secret", false));
    }
}
