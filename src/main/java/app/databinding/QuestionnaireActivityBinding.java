/*
 * Abstract data-binding base for the questionnaire activity layout. It holds the root layout,
 * progress bar, back-to-category label and error label as final fields, plus the view model a
 * subclass stores. QuestionnaireActivityBindingImpl passes its mapped views in this constructor's
 * positional order and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.obsavo.commoncoolture.viewmodel.questionnaire.QuestionsViewModel;

public abstract class QuestionnaireActivityBinding extends ViewDataBinding {

    /**
     * Set through setViewModel; while it is null, the implementation installs no touch listener.
     */
    public QuestionsViewModel mViewModel;
    /**
     * Also the view on which the implementation installs its swipe touch listener.
     */
    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    public final TextView tvBackToCategory;
    public final TextView tvErrorMessage;

    /**
     * fragmentQuestion is accepted but not stored; rootLayout receives bindings[0], which is the
     * root view itself.
     */
    public QuestionnaireActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ConstraintLayout rootLayout, FragmentContainerView fragmentQuestion,
                                        ProgressBar progressBar, TextView tvBackToCategory, TextView tvErrorMessage) {
        // ViewDataBinding sizes its tracking of observed fields from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.tvBackToCategory = tvBackToCategory;
        this.tvErrorMessage = tvErrorMessage;
    }

    public abstract void setViewModel(QuestionsViewModel questionsViewModel);

    /**
     * Returns whatever setViewModel last stored, or null before the first call.
     */
    public QuestionsViewModel getViewModel() {
        return mViewModel;
    }
}
