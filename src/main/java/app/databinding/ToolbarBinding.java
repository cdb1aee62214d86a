/*
 * Abstract binding for the custom toolbar layout, keeping only the share button container as a
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {

    /**
     * Set from the invite_friend_container view, per the concrete binding's slot order.
     */
    public final ConstraintLayout shareButton;

    /**
     * Only shareButton is kept; the two images, toolbarContainer and tvInviteFriend are accepted
     * and then dropped.
     */
    public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          ConstraintLayout shareButton, ImageView ivCompanyLabel,
                          ImageView ivInviteFriend, ConstraintLayout toolbarContainer, TextView tvInviteFriend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareButton = shareButton;
    }
}
