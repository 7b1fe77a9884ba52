/*
 * Starts the launcher screen and prints each visible item of its view tree; when a login is given
 * it fills the intro form, clicks the button, lets the main looper run until the screen answers or
 * finishes, and prints again.
 */
package com.britetro.macgo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.britetro.macgo.ui.intro.IntroActivity;

import app.databinding.IntroFragmentBindingBase;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (not part of `mvn test`): runs the panel stand-in, starts the program as Android does
 * (its launcher intent, resolved from the manifest) and prints what the screen shows. With -Dcode=... or
 * -Duser=... -Dpass=... it types that login, presses Login and prints the screen again.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {
    @ClassRule
    public static final ProgramRule PANEL = new ProgramRule();

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The package manager resolves the launcher activity from the manifest; its class name is
        // loaded by reflection, checked to be an Activity, and built by Robolectric through the
        // full lifecycle with setup().
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        print(screen);
        // -Dcode wins over -Duser; the user name is read only when no code is given.
        String name = System.getProperty("code", System.getProperty("user"));
        // Any other screen is printed once and left alone.
        if (name != null && screen instanceof IntroActivity) {
            IntroFragmentBindingBase intro = ((IntroActivity) screen).getViewDataBinding();
            intro.codeEditText.setText(name);
            intro.passwordEditText.setText(System.getProperty("pass", ""));
            intro.loginButton.performClick();
            // Waits at most 1000 rounds of 10 ms, about ten seconds, idling the main looper each
            // round so the panel's answer is delivered; it stops early once an activation message
            // appears or the screen finishes.
            for (int i = 0; i < 1000 && intro.activationMessage.getText().length() == 0 && !screen.isFinishing(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Pushes pending data-binding changes into the views before they are printed.
            intro.executePendingBindings();
            print(screen);
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    /** The visible texts, hints (in brackets), check boxes and buttons, in layout order. */
    private static void print(View view) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The order of checks matters: a CompoundButton is a Button and a Button is a TextView, so
        // the most specific type is tested first.
        if (view instanceof CompoundButton) {
            System.out.println((((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") + ((CompoundButton) view).getText());
        } else if (view instanceof Button) {
            System.out.println("<" + ((Button) view).getText() + ">");
        } else if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Text views with neither text nor hint print nothing.
            if (text.length() > 0 || text.getHint() != null) {
                boolean hidden = text.getTransformationMethod() instanceof PasswordTransformationMethod;
                // An empty field shows its hint in brackets; a password field prints one star per
                // character, so six characters print as ******.
                System.out.println(text.length() == 0 ? "[" + text.getHint() + "]" : hidden ? "*".repeat(text.length()) : text.getText());
            }
        } else if (view instanceof ProgressBar) {
            System.out.println("(connecting...)");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
