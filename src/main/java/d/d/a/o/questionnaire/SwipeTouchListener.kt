package d.d.a.o.questionnaire

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * Swipe touch listener.
 *
 * @property horizontalSwipeListener a HorizontalSwipeListener
 * @param context a Context
 *
 * @constructor Creates a [SwipeTouchListener] instance.
 */
class SwipeTouchListener(horizontalSwipeListener: HorizontalSwipeListener, context: Context) :
    View.OnTouchListener {
    /**
     * Each touch listener owns its own detector, which routes flings through SwipeGestureListener.
     */
    private var gestureDetector: GestureDetector = GestureDetector(context, SwipeGestureListener(horizontalSwipeListener))

    /**
     * Listens for touch events and passes them to [gestureDetector].
     *
     * @param view View
     * @param event MotionEvent
     *
     * @return the result of [GestureDetector.onTouchEvent]
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // The detector's result is returned as the touch result. Because onDown returns true,
        // every ACTION_DOWN is consumed, so the rest of the gesture keeps arriving here.
        return gestureDetector.onTouchEvent(event)
    }
}
