/*
 * Handles a click on the quiz result screen, and the mode fixed at construction picks one of two
 * actions. Mode 0 launches the main activity from the fragment's host activity. Mode 1 copies the
 * text shown in the promo code view to the clipboard, reports the copy through the view model's
 * Mixpanel service, and shows a snackbar on the binding's root view. Both modes read state owned
 * by the fragment: its binding, clipboard manager, view model and activity.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.obsavo.commoncoolture.R;
import com.obsavo.commoncoolture.view.main.MainActivity;
import com.obsavo.commoncoolture.view.questionaire.summary.QuizResultFragment;

import app.core.extensions.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 opens the main screen, mode 1 copies the promo code to the clipboard.
 */
public final class PromoCodeClickListener implements View.OnClickListener {
    public final int mode;
    public final QuizResultFragment fragment;

    /**
     * Both modes act on the given result screen.
     */
    public PromoCodeClickListener(int mode, QuizResultFragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 skips this block and reaches the activity launch at the end of the method.
        if (this.mode != 0) {
            if (this.mode == 1) {
                TextView textView = fragment.getBinding().tvPromoCode;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvPromoCode");
                // The code copied is whatever the promo code view displays at click time, not a
                // value kept elsewhere.
                String promoCode = textView.getText().toString();
                ClipData clip = ClipData.newPlainText(fragment.getString(R.string.label_clip), promoCode);
                ClipboardManager clipboardManager = fragment.clipboardManager;
                // With no clipboard manager, the copy is skipped, but the tracking call and the
                // snackbar below still run.
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(clip);
                }
                fragment.getViewModel().getMixpanelService().trackCampaignCodeCopied();
                ViewDataBinding binding = fragment.getBinding();
                Intrinsics.checkNotNullExpressionValue(binding, "binding");
                View root = binding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                String message = fragment.getString(R.string.clip_message);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.clip_message)");
                ViewExtensionsKt.showSnackbar(root, message);
                return;
            }
            // Any mode other than 0 or 1 throws a NullPointerException here.
            throw null;
        }
        FragmentActivity activity = this.fragment.getActivity();
        // A fragment with no host activity yields null here, and then the click does nothing.
        if (activity != null) {
            ViewExtensionsKt.launchActivity(activity, MainActivity.class);
        }
    }
}
