package d.d.a.l.click;

import android.view.View;

/**
 * The source id is fixed at construction; a callback that listens to several views tells them
 * apart by it.
 */
public final class ItemClickListener implements View.OnClickListener {

	public final int sourceId;
	public final ItemClickCallback callback;

	public interface ItemClickCallback {

		void onItemClick(final int sourceId, final View view);
	}

	public ItemClickListener(final ItemClickCallback callback, final int sourceId) {
		this.callback = callback;
		this.sourceId = sourceId;
	}

	@Override public void onClick(final View v) { callback.onItemClick(sourceId, v); }
}
