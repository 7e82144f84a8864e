/*
 * Hosts the fragment screens inside the content frame and, on creation, picks the first screen
 * from the login and restore state. A user who is not logged in gets the lock screen. Otherwise
 * the activity either restores the latest fragment or opens the document list.
 */
package de.valvono.ui;

import android.os.Bundle;

import de.valvono.app.DSBaseActivity;
import de.valvono.services.DSUserService;
import de.valvono.singleton.DSLogic;
import de.valvono.singleton.DSWorkflow;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

public class DSMainActivity extends DSBaseActivity
{
    @Override public void onCreate(Bundle savedInstanceState)
    {
        // The content frame id is assigned before the base class's onCreate runs.
        mContentId = R.id.content_frame;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_main);

        if (!DSUserService.isUserLoggedIn())
        {
            DSWorkflow.getInstance().showLockScreen();
        }
        else
        {

            // A non-null saved state means the activity is being recreated, so the last fragment
            // is restored instead of opening the document list again.
            if (savedInstanceState != null)
            {
                DSWorkflow.getInstance().showLatestFragment();
            }
            else
            {
                DSWorkflow.getInstance().showMyDocuments(false);
            }
        }
    }


    @Override protected void onResume()
    {
        // The activity type is recorded before the base class's onResume runs.
        DSLogic.getInstance().setCurrentActivityType(DSLogic.ActivityType.MAIN_ACTIVITY);
        super.onResume();
    }


    @Override protected void onPause()
    {
        super.onPause();
    }
}
