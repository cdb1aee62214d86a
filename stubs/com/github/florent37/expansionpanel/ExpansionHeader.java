// Stand-in for ExpansionPanel's com.github.florent37.expansionpanel.ExpansionHeader (a tap on it toggles its ExpansionLayout).
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The header toggles the first ExpansionLayout after it among its parent's children (the real
 * library's expansion_layout attribute is not read).
 */
public class ExpansionHeader extends FrameLayout {
    private ExpansionLayout expansionLayout;

    public ExpansionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> {
            ExpansionLayout layout = getExpansionLayout();
            if (layout != null) {
                layout.toggle(true);
            }
        });
    }

    private ExpansionLayout getExpansionLayout() {
        if (expansionLayout == null && getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = parent.indexOfChild(this) + 1; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child instanceof ExpansionLayout) {
                    expansionLayout = (ExpansionLayout) child;
                    break;
                }
            }
        }
        return expansionLayout;
    }
}
