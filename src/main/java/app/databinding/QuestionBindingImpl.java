/*
 * Binds the questionnaire screen's views to the view model, progress state and question, and
 * routes its two clicks back to the view model. The constructor maps the layout into a slot array,
 * keeps the views, registers itself on the root, builds two click callbacks, and then schedules a
 * full pass. Setters and observed LiveData changes OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits, then refreshes only the view groups whose bits are
 * set. Clicks on the share text and the submit button come back through onItemClick with source
 * ids 1 and 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.questionnaire.QuestionListState;
import app.util.OneShot;

import com.obsavo.commoncoolture.R;
import com.obsavo.commoncoolture.model.MessageType;
import com.obsavo.commoncoolture.model.Question;
import com.obsavo.commoncoolture.model.Response;
import com.obsavo.commoncoolture.model.StateMessage;
import com.obsavo.commoncoolture.model.UiComponent;
import com.obsavo.commoncoolture.viewmodel.questionnaire.QuestionsViewModel;

import d.d.a.l.click.ItemClickListener;

import kotlin.Unit;

/**
 * Implements ItemClickCallback so that both listeners created in the constructor report back here
 * with their source id.
 */
public class QuestionBindingImpl extends QuestionBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Maps view ids to binding-array slots 8 to 17; the size 18 passed to mapBindings must stay
     * above the highest slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any pass runs. The bits are 0x1 for the showTutorial value, 0x2 for progress or its
     * currentIndex, 0x4 for question, 0x8 for the view model and 0x10 for a full rebind.
     */
    public long mDirtyFlags = -1L;
    /**
     * mCallback2 goes on the submit button and reports source 2; mCallback1 goes on the share text
     * and reports source 1.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;

    static {
        sViewsWithIds.put(R.id.imageView, 8);
        sViewsWithIds.put(R.id.pbTime, 9);
        sViewsWithIds.put(R.id.ivIndicator, 10);
        sViewsWithIds.put(R.id.iv_close, 11);
        sViewsWithIds.put(R.id.progressRecyclerView, 12);
        sViewsWithIds.put(R.id.answersRecyclerView, 13);
        sViewsWithIds.put(R.id.clTutorial, 14);
        sViewsWithIds.put(R.id.ivBackground, 15);
        sViewsWithIds.put(R.id.ivSwipeIndicator, 16);
        sViewsWithIds.put(R.id.tvExplanation, 17);
    }

    public QuestionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private QuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the view's slot in the layout, e.g. bindings[0] is the root
        // questionLayout. A localFieldCount of 2 reserves observed slot 0 for showTutorial and
        // slot 1 for the progress's currentIndex.
        super(bindingComponent, root, 2,
                (RecyclerView) bindings[13],
                (Button) bindings[7],
                (TextView) bindings[6],
                (ConstraintLayout) bindings[14],
                (ImageView) bindings[8],
                (ImageView) bindings[15],
                (ImageView) bindings[11],
                (ImageView) bindings[10],
                (ImageView) bindings[16],
                (ConstraintLayout) bindings[0],
                (ProgressBar) bindings[9],
                (RecyclerView) bindings[12],
                (TextView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[17],
                (TextView) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[4]);
        submitButton.setTag(null);
        shareText.setTag(null);
        questionLayout.setTag(null);
        textCategory.setTag(null);
        textIndex.setTag(null);
        textQuestion.setTag(null);
        textTopic.setTag(null);
        textTotal.setTag(null);
        // Lets a later lookup on this root return this same instance instead of building a new
        // binding.
        root.setTag(R.id.dataBinding, this);
        mCallback2 = new ItemClickListener(this, 2);
        mCallback1 = new ItemClickListener(this, 1);
        // Runs last so the first pass finds the callbacks already built. Because 0x10 matches
        // every mask in executeBindings, that pass fills all the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 already selects every section, so any other
            // pending bits would add nothing.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 is
        // showTutorial and 1 is currentIndex. Any other slot returns false, so nothing is rebound.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelShowTutorial((LiveData<Boolean>) object, fieldId);
            case 1:
                // Slot 1 is the progress's currentIndex LiveData; a new index rebinds as progress.
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowTutorial(LiveData<Boolean> ViewModelShowTutorial,
                                                  int fieldId) {
        // Only fieldId 0 counts as a change of the LiveData itself; any other id returns false and
        // leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 2, 3 and 4 select progress, question and viewModel. Any other id returns false,
        // which tells the caller it was not handled.
        if (2 == variableId) {
            setProgress((QuestionListState) variable);
        } else if (3 == variableId) {
            setQuestion((Question) variable);
        } else if (4 == variableId) {
            setViewModel((QuestionsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setProgress(QuestionListState Progress) {
        this.progress = Progress;
        // Each setter sets its own bit under the lock, announces the property, and then asks for a
        // rebind, so several setters called in a row can be served by one pass.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setQuestion(Question Question) {
        this.question = Question;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setViewModel(QuestionsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a change that arrives mid-pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuestionListState progress = this.progress;
        Question question = this.question;
        QuestionsViewModel viewModel = this.viewModel;
        Boolean viewModelShowTutorialGetValue = null;
        int progressQuestionCount = 0;
        int questionNumber = 0;
        String textAppQuestionTotal = null;
        String textAppQuestionProgressProgress = null;
        String questionTopic = null;
        String questionCategory = null;
        String questionContent = null;
        LiveData<Boolean> viewModelShowTutorial = null;

        // Mask 0x12 runs on a progress change or a full rebind. Re-registering slot 1 moves
        // observation to the new state's currentIndex, or drops it when progress is null, in which
        // case both numbers stay 0. Example: currentIndex 4 with 10 questions gives questionNumber
        // 5, and the strings are formatted with 5 and 10.
        if ((dirtyFlags & 0x12) != 0) {
            updateLiveDataRegistration(1, progress != null ? progress.currentIndex : null);
            if (progress != null) {
                progressQuestionCount = progress.getQuestionCount();
                Integer progressCurrentIndexGetValue = progress.currentIndex.getValue();
                // A LiveData that has no value yet counts as index 0, so the first question shows
                // as number 1.
                if (progressCurrentIndexGetValue == null) {
                    progressCurrentIndexGetValue = 0;
                }
                questionNumber = progressCurrentIndexGetValue.intValue() + 1;
            }
            textAppQuestionTotal = textTotal.getResources()
                    .getString(R.string.text_questions_total, Integer.valueOf(progressQuestionCount));
            textAppQuestionProgressProgress = textIndex.getResources()
                    .getString(R.string.text_question_index, Integer.valueOf(questionNumber));
        }
        // Mask 0x14 covers a question change or a full rebind. With a null question all three
        // strings stay null, and the texts are cleared below.
        if ((dirtyFlags & 0x14) != 0) {
            if (question != null) {
                questionTopic = question.getTopic();
                questionCategory = question.getCategory();
                questionContent = question.getContent();
            }
        }
        // Mask 0x19 covers a new showTutorial value, a new view model and a full rebind. The view
        // model's LiveData replaces whatever held slot 0, and the slot is cleared when no view
        // model is set.
        if ((dirtyFlags & 0x19) != 0) {
            if (viewModel != null) {
                viewModelShowTutorial = viewModel.showTutorial;
            }
            updateLiveDataRegistration(0, viewModelShowTutorial);
            if (viewModelShowTutorial != null) {
                viewModelShowTutorialGetValue = viewModelShowTutorial.getValue();
            }
        }
        // Listeners are attached only on a full rebind because the callbacks are final and never
        // change.
        if ((dirtyFlags & 0x10) != 0) {
            this.submitButton.setOnClickListener(mCallback2);
            shareText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x19) != 0) {
            // A null tutorial value leaves the visibility as it was. False hides the button with
            // INVISIBLE, which keeps its space in the layout.
            if (viewModelShowTutorialGetValue != null) {
                this.submitButton.setVisibility(
                        !viewModelShowTutorialGetValue.booleanValue() ? View.INVISIBLE : View.VISIBLE);
            }
        }
        if ((dirtyFlags & 0x14) != 0) {
            TextViewBindingAdapter.setText(textCategory, questionCategory);
            TextViewBindingAdapter.setText(textQuestion, questionContent);
            TextViewBindingAdapter.setText(textTopic, questionTopic);
        }
        if ((dirtyFlags & 0x12) != 0) {
            TextViewBindingAdapter.setText(textIndex, textAppQuestionProgressProgress);
            TextViewBindingAdapter.setText(textTotal, textAppQuestionTotal);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                QuestionsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // When sharing is available, a OneShot event is set on the share event.
                    // Otherwise an info snackbar message carrying the error_share_unavailable
                    // string is queued through addStateMessage.
                    if (!viewModel.isShareUnavailable()) {
                        viewModel.getShareEvent().setValue(new OneShot<>(Unit.INSTANCE));
                    } else {
                        viewModel.addStateMessage(new StateMessage(new Response("Share is not available at this moment.",
                                UiComponent.SnackBar.INSTANCE, MessageType.Info.INSTANCE,
                                Integer.valueOf(R.string.error_share_unavailable))));
                    }
                }
                break;
            }
            case 2: {
                QuestionsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.goToNextQuestion();
                }
                break;
            }
        }
    }
}
