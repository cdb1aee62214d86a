/*
 * Holds the four text views of a topic history row and the TopicHistory shown in it; the subclass
 * supplies the views and implements setTopicHistory, and getTopicHistory returns the last stored
 * value.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obsavo.commoncoolture.model.TopicHistory;

public abstract class TopicHistoryBinding extends ViewDataBinding {
    public static final int DEFAULT;
    /**
     * Written only by the subclass setter and read at the start of each rebind.
     */
    public TopicHistory mTopicHistory;
    public final TextView answeredText;
    public final TextView correctText;
    public final TextView successRateText;
    public final TextView titleText;

    static {
        DEFAULT = 0;
    }

    public TopicHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView answeredText, TextView correctText, TextView successRateText,
        TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answeredText = answeredText;
        this.correctText = correctText;
        this.successRateText = successRateText;
        this.titleText = titleText;
    }

    /**
     * Implementations store the value in mTopicHistory and request a rebind.
     */
    public abstract void setTopicHistory(TopicHistory topicHistory);

    public TopicHistory getTopicHistory() {
        return mTopicHistory;
    }
}
