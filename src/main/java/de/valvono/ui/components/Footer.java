package de.valvono.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import de.valvono.DSConfigurationUtils;
import de.valvono.utils.DSAssetHelper;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

import java.util.ArrayList;

public class Footer extends RelativeLayout {

    private ArrayList<FooterButton> mFooterButtons = new ArrayList<>();

    public Footer(Context context) {
        super(context);
        setupFooterView();
    }

    public Footer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupFooterView();
    }

    public Footer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupFooterView();
    }

    protected void setupFooterView() {
        @ColorInt int backgroundColor = isInEditMode() ? DSAssetHelper.getColor(R.color.black) : DSConfigurationUtils.bottomBarBackground();
        setBackgroundColor(backgroundColor);
        setGravity(Gravity.CENTER);
    }

    public void addFooterButton(@NonNull FooterButton newFooterButton) {

        // remove button
        // in order to ensure, that there are no multiple or not ordered buttons by the following logic
        removeFooterButton(newFooterButton);

        // The new button is placed to the right of the last button in the list, or leftmost when
        // the list is empty.
        FooterButton lastFooterButton = mFooterButtons.size() > 0 ? mFooterButtons.get(mFooterButtons.size() - 1) : null;

        // Ids follow the last button's id, so the first button gets 1 and each next one gets a
        // higher id, and the RIGHT_OF rule refers to the previous id.
        newFooterButton.setId(lastFooterButton != null ? lastFooterButton.getId() + 1 : 1);
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) newFooterButton.getLayoutParams();
        if (lastFooterButton != null) {
            params.addRule(RelativeLayout.RIGHT_OF, lastFooterButton.getId());
        } else {
            params.addRule(RelativeLayout.RIGHT_OF, 0);
        }
        newFooterButton.setLayoutParams(params);
        addView(newFooterButton);
        mFooterButtons.add(newFooterButton);
    }

    public void removeFooterButton(@NonNull FooterButton buttonToRemove) {
        // Removes the view from this layout and from the button list.
        removeView(buttonToRemove);
        mFooterButtons.remove(buttonToRemove);
    }
}
