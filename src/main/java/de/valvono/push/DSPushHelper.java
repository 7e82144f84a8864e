package de.valvono.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import de.valvono.DSContext;
import de.valvono.singleton.DSLogic;

import java.util.Objects;
import java.util.UUID;

/**
 * Helper class to support notification channel creation and bundling.
 */
public class DSPushHelper {

    /**
     * Returns a default {@link DSPushNotificationTag} instance to work with push notifications.
     * It is identified via the smart capture keyword.
     *
     * @param resources The resources from context. Needed to read the localized string resources.
     * @return The default {@link DSSCPushTag} instance.
     */
    public static DSPushNotificationTag getDefaultSCPushTag(Resources resources) {
        return new DSSCPushTag(resources);
    }

    /**
     * Creates a notification channel with default importance.
     *
     * @param tag The identifier for the notification channel.
     */
    public static void createNotificationChannelForTag(@NonNull DSPushNotificationTag tag) {
        // Notification channels exist only from API 26, so older versions do nothing here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Creating a channel that already exists does not duplicate it; only its name and
            // description are updated.
            NotificationChannel channel = new NotificationChannel(tag.getChannelId(), tag.getChannelName(), importance);
            channel.setDescription(tag.getChannelDescription());
            NotificationManager notificationManager = (NotificationManager) DSContext.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // Throws NullPointerException if the system gives back no notification manager.
            Objects.requireNonNull(notificationManager).createNotificationChannel(channel);
        }
    }

    /**
     * Shows a notification based on the given string values with the given {@link DSPushNotificationTag}.
     *
     * @param title        The notification title
     * @param body         The notification body.
     * @param iconDrawable The small icon of the notification.
     * @param tag          The notification tag.
     */
    public static void showNotification(final String title, final String body,
                                        @DrawableRes final int iconDrawable,
                                        final DSPushNotificationTag tag) {

        final Context context = DSLogic.getInstance().getCurrentContext();
        Intent intent = new Intent(context, DSLogic.getInstance().getCurrentActivity()
                .getClass());
        // startForegroundService exists only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        }
        // SINGLE_TOP reuses the activity when it is already on top instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT means all these notifications share one
        // PendingIntent, and it is updated to the newest intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                tag.getChannelId())
                .setSmallIcon(iconDrawable)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                // Set the intent that will fire when the user taps the notification
                .setContentIntent(pendingIntent);

        // The channel must exist before notify, because on API 26 and later a notification with an
        // unknown channel is not shown.
        DSPushHelper.createNotificationChannelForTag(tag);

        // The notification ID has to be unique, otherwise notifications with the same ID
        // replace each other and only the newest one is shown.
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify(UUID.randomUUID().hashCode(), builder.build());
    }
}
