/*
 * Concrete rank-row binding that turns a Rank's position, username and XP into text. setRank or
 * invalidateAll mark dirty bits and request a rebind; executeBindings later takes a snapshot of
 * those bits, reads the rank once and writes all three text views together. Assigning mRank
 * directly marks no bit, so a change must go through setRank or setVariable to be picked up.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obsavo.commoncoolture.R;
import com.obsavo.commoncoolture.model.Rank;

import app.core.extensions.ViewExtensionsKt;

public class RankItemBindingImpl extends RankItemBinding {

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only the avatar is found by id, in slot 4; the row root and the three text views in
        // slots 0 to 3 are found through layout tags, which the constructor then clears.
        viewsWithIds.put(R.id.iv_rank_avatar, 4);
    }

    public long mDirtyFlags = -1;

    public RankItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root, three text views and the avatar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private RankItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.rootLayout.setTag(null);
        this.tvRankPosition.setTag(null);
        this.tvRankUsername.setTag(null);
        this.tvRankXp.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2, which the 0x3 mask in executeBindings accepts, so a full invalidate
            // rewrites all text.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setRank(Rank Rank) {
        this.mRank = Rank;
        synchronized (this) {
            // Bit 0x1 marks the rank as changed; 0x1 & 0x3 is nonzero, so the next executeBindings
            // rewrites the row.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1, the same id setVariable accepts.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 1 is the id setRank notifies; no other variable is declared in this layout.
        if (variableId == 1) {
            setRank((Rank) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setRank arriving during binding sets
        // fresh bits and requests another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int rankXp = 0;
        Rank rank = mRank;
        String stringValueOfTvRankPositionGetResources = null;
        String rankUsername = null;
        int rankPosition = 0;
        String stringValueOfTvRankXpGetResources = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null rank the values keep their defaults: XP and position 0, username
                // null, so the texts show formatted zeros and an empty name.
                if (rank != null) {
                    // read rank.xp
                    rankXp = rank.getXp();
                    // read rank.username
                    rankUsername = rank.getUsername();
                    // read rank.position
                    rankPosition = rank.getPosition();
                }

                // Both strings come from resource patterns with the number as argument, e.g. XP
                // 150 is passed as text_rank_xp's argument.
                stringValueOfTvRankXpGetResources = tvRankXp.getResources().getString(R.string.text_rank_xp, rankXp);
                stringValueOfTvRankPositionGetResources = tvRankPosition.getResources().getString(R.string.text_rank_position, rankPosition);
        }
        // Same mask as above, so views are written only when values were computed.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvRankPosition, stringValueOfTvRankPositionGetResources);
            TextViewBindingAdapter.setText(this.tvRankUsername, rankUsername);
            // tvRankUsername also gets the raw position through styleByPosition after its text is set.
            ViewExtensionsKt.styleByPosition(this.tvRankUsername, rankPosition);
            TextViewBindingAdapter.setText(this.tvRankXp, stringValueOfTvRankXpGetResources);
        }
    }

}
