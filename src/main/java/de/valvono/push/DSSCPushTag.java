/*
 * Fixed push tag for the capture feature. The channel ID and filter tag are constants. The channel
 * name and description are read from the given string resources each time they are requested, so
 * they follow the resources' locale.
 */
package de.valvono.push;

import android.content.res.Resources;

import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

class DSSCPushTag implements DSPushNotificationTag {
    private static final String SC_PUSH_FILTER_TAG = "sm-capture-push";
    private static final String SC_PUSH_CHANNEL_ID = "sm-capture-push-channel-id";
    private final Resources mResources;

    DSSCPushTag(Resources resources) {
        mResources = resources;
    }

    @Override
    public String getChannelDescription() {
        return mResources.getString(R.string.capture_push_channel_description);
    }

    @Override
    public String getChannelName() {
        return mResources.getString(R.string.capture_push_channel_name);
    }

    @Override
    public String getChannelId() {
        return SC_PUSH_CHANNEL_ID;
    }

    @Override
    public String getFilterTag() {
        return SC_PUSH_FILTER_TAG;
    }
}
