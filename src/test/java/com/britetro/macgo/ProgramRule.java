package com.britetro.macgo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.britetro.macgo.fiber4k.R;

import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import panel.PanelServer;
import preferences.AppPreferences;

/**
 * The screens' tests' shared setup: as a @ClassRule it runs the panel stand-in (stubs/panel) around a test class;
 * its static steps start a screen behind the login as the program starts it and drive its lists and dialogs.
 */
public class ProgramRule extends ExternalResource {
    private PanelServer panel;

    @Override
    protected void before() throws Throwable {
        // A fresh server for each test class; after() stops it.
        panel = new PanelServer();
        panel.start();
    }

    @Override
    protected void after() {
        panel.stop();
    }

    /** The panel's address, from the program's own setting. */
    public static String server() {
        // Only the scheme and authority are kept, so any path in panel_url is dropped; stream URLs
        // start with exactly this prefix.
        Uri url = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.panel_url));
        return url.getScheme() + "://" + url.getAuthority();
    }

    /** Runs the main looper until the condition holds (the panel answers on another thread), and asserts it. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds, before the final assert fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Idling the main looper delivers the results that were posted to the UI thread.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Stores what a login stores and starts the screen with the extra `id` (when not null), as the program does. */
    public static <T extends Activity> T start(Class<T> screen, String id) {
        // The screen reads these preferences while it is created, so they are written before the
        // activity is built.
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        preferences.setUsername("tv");
        preferences.setPassword("secret");
        preferences.setServerUrl(server());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (id != null) {
            intent.putExtra("id", id);
        }
        // setup() takes the activity through creation to the resumed state before it is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Clicks the grid's item at this position and returns the Intent the screen starts. */
    public static Intent click(Activity activity, RecyclerView grid, int position) {
        // A RecyclerView makes view holders only after measure and layout; without them
        // findViewHolderForAdapterPosition returns null. The item must fall inside the 2000 by
        // 2000 px area.
        grid.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 2000, 2000);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Returns null when the click starts no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    public static void longPress(ListView list, int position) {
        // Calls the listener directly with a null view and id 0, so the listener must use only the
        // position.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, 0);
    }

    /** Types the texts into the latest dialog's password fields and presses its button. */
    public static AlertDialog type(int button, String... texts) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The texts fill the password field and then the confirm field; more than two texts
        // overrun this array.
        int[] fields = {R.id.password, R.id.confirm_password};
        for (int i = 0; i < texts.length; i++) {
            ((EditText) dialog.findViewById(fields[i])).setText(texts[i]);
        }
        dialog.findViewById(button).performClick();
        return dialog;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast().toString();
    }
}
