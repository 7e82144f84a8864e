package de.valvono.push;

/**
 * Tag interface to support filtering for notifications and helps to create a notification channel with proper values.
 */
public interface DSPushNotificationTag {
    /**
     * Identifier to filter notifications.
     *
     * @return The filter tag.
     */
    String getFilterTag();

    /**
     * The created notification channels full description.
     *
     * @return The notification channel description.
     */
    String getChannelDescription();

    /**
     * Channel name to display it into the UI.
     *
     * @return The notification channels name.
     */
    String getChannelName();

    /**
     * The channel id to assign notifications to a channel.
     *
     * @return The notification channel ID.
     */
    String getChannelId();
}
