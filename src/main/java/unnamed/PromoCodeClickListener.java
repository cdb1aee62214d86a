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
    public final Object fragment;

    /**
     * Both modes cast the stored object to QuizResultFragment, so any other type fails with
     * ClassCastException on click.
     */
    public PromoCodeClickListener(int i, Object obj) {
        this.mode = i;
        this.fragment = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                QuizResultFragment quizResultFragment = (QuizResultFragment) this.fragment;
                TextView textView = quizResultFragment.getBinding().tvPromoCode;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvPromoCode");
                String obj = textView.getText().toString();
                ClipData newPlainText = ClipData.newPlainText(quizResultFragment.getString(R.string.label_clip), obj);
                ClipboardManager clipboardManager = quizResultFragment.clipboardManager;
                // With no clipboard manager the copy is skipped, but the copied event and the
                // confirmation message below still fire.
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(newPlainText);
                }
                quizResultFragment.getViewModel().getMixpanelService().trackCampaignCodeCopied();
                ViewDataBinding binding = quizResultFragment.getBinding();
                Intrinsics.checkNotNullExpressionValue(binding, "binding");
                View view2 = binding.getRoot();
                Intrinsics.checkNotNullExpressionValue(view2, "binding.root");
                String string = quizResultFragment.getString(R.string.clip_message);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.clip_message)");
                ViewExtensionsKt.showSnackbar(view2, string);
                return;
            }
            // Any mode other than 0 or 1 ends here with a NullPointerException.
            throw null;
        }
        FragmentActivity activity = ((QuizResultFragment) this.fragment).getActivity();
        // If the fragment has no activity, the click does nothing.
        if (activity != null) {
            ViewExtensionsKt.launchActivity(activity, MainActivity.class);
        }
    }
}
