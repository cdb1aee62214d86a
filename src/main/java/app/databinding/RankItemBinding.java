/*
 * Abstract binding for one rank row, exposing the avatar, row layout and three text views, and
 * holding the Rank shown in it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obsavo.commoncoolture.model.Rank;

public abstract class RankItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    /**
     * Returned by getRank; stays null until a subclass's setRank stores a value.
     */
    public Rank mRank;
    public final ImageView ivRankAvatar;
    public final ConstraintLayout rootLayout;
    public final TextView tvRankPosition;
    public final TextView tvRankUsername;
    public final TextView tvRankXp;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Every view passed in is stored, in the order the concrete binding reads them from its slots.
     */
    public RankItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           ImageView ivRankAvatar, ConstraintLayout rootLayout, TextView tvRankPosition,
                           TextView tvRankUsername, TextView tvRankXp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRankAvatar = ivRankAvatar;
        this.rootLayout = rootLayout;
        this.tvRankPosition = tvRankPosition;
        this.tvRankUsername = tvRankUsername;
        this.tvRankXp = tvRankXp;
    }

    /**
     * Implemented by the concrete binding, which stores the rank and schedules a rebind.
     */
    public abstract void setRank(Rank Rank);

    public Rank getRank() {
        return mRank;
    }
}
