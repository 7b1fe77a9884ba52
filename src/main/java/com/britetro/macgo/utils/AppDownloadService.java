/*
 * Runs media downloads as an ExoPlayer foreground service, taking the DownloadManager from the
 * application object and reporting progress and outcomes through notifications on the
 * "download_channel" channel. onCreate builds the notification helper that both the progress
 * callback and onDownloadChanged use, so those callbacks rely on onCreate having run first.
 */
package com.britetro.macgo.utils;

import android.app.Notification;

import com.google.android.exoplayer2.scheduler.PlatformScheduler;
import com.britetro.macgo.QuickPlayerApp;
import com.britetro.macgo.fiber4k.R;

import java.util.List;

import com.google.android.exoplayer2.ui.DownloadNotificationHelper;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;

import com.google.android.exoplayer2.util.NotificationUtil;
import com.google.android.exoplayer2.util.Util;

public class AppDownloadService extends DownloadService {
    private DownloadNotificationHelper notificationHelper;
    /**
     * Ids for completed or failed notifications start at 2, above the foreground notification id
     * 1.
     */
    private static int nextNotificationId = 2;

    public AppDownloadService() {
        super(1, DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,"download_channel",R.string.exo_download_notification_channel_name);
        // The counter is reset whenever an instance is constructed, so ids restart from 2.
        AppDownloadService.nextNotificationId = 2;
    }

    @Override
    protected DownloadManager getDownloadManager() {
        return ((QuickPlayerApp) getApplication()).getDownloadManager();
    }

    @Override
    protected Notification getForegroundNotification(List<Download> downloads) {
        return notificationHelper.buildProgressNotification(this, R.drawable.ic_download_done, null,null , downloads);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        notificationHelper = new DownloadNotificationHelper(this, "download_channel");
    }

    @Override
    protected void onDownloadChanged(Download download) {
        Notification notification;
        if (download.state == Download.STATE_COMPLETED) {
            // The request's custom data bytes are decoded as UTF-8 and used as the notification
            // message.
            notification = notificationHelper.buildDownloadCompletedNotification(this, R.drawable.ic_download_done, null,  Util.fromUtf8Bytes(download.request.data));
        } else if (download.state == Download.STATE_FAILED) {
            notification =  notificationHelper.buildDownloadFailedNotification(this, R.drawable.ic_download_done, null,  Util.fromUtf8Bytes(download.request.data));
        } else {
            // Queued, downloading and other states post nothing here.
            return;
        }
        // Post-increment gives each outcome its own id (2, then 3, …), so later notifications
        // don't replace earlier ones.
        NotificationUtil.setNotification(this, AppDownloadService.nextNotificationId++, notification);
    }

    @Override
    protected PlatformScheduler getScheduler() {
        // Below API 21 no scheduler is supplied.
        return Util.SDK_INT >= 21 ? new PlatformScheduler(this, 1) : null;
    }
}
