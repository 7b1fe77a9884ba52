/*
 * On a boot-completed broadcast, waits 3.5 seconds and then opens the intro activity, but only
 * when "runOnStartUp" in the "user_info" preferences is true.
 */
package com.britetro.macgo.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import com.britetro.macgo.ui.intro.IntroActivity;

public class BootUpReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // goAsync keeps the broadcast alive past onReceive until finish() runs in the delayed
        // task, on every path.
        final PendingResult result = goAsync();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SharedPreferences sp = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
                if (sp.getBoolean("runOnStartUp", false)) {
                    if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
                        Intent myIntent = new Intent(context, IntroActivity.class);
                        // A new task is needed because the start comes from a receiver context.
                        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(myIntent);
                    }
                }
                result.finish();
            }
        },3500);

    }
}
