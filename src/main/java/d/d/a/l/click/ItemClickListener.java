package d.d.a.l.click;

import android.view.View;

/**
 * The position is fixed at construction, so if the item moves, a new listener is needed to report
 * its new position.
 */
public final class ItemClickListener implements View.OnClickListener {

	public final int position;
	public final ItemClickCallback callback;

	public interface ItemClickCallback {

		void onItemClick(final int position, final View view);
	}

	public ItemClickListener(final ItemClickCallback callback, final int position) {
		this.callback = callback;
		this.position = position;
	}

	@Override public void onClick(final View v) { callback.onItemClick(position, v); }
}
