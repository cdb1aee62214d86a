/*
 * Holds the view references and the three bound variables (view model, progress state, question)
 * for the questionnaire layout. A subclass supplies the setters that store a variable and schedule
 * a rebind. The constructor passes the root and the count of observed slots to ViewDataBinding and
 * keeps a subset of the views it receives in final fields. bind(View) attaches or looks up the
 * binding for an inflated fragment_questionnaire view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.questionnaire.QuestionListState;

import com.obsavo.commoncoolture.R;
import com.obsavo.commoncoolture.model.Question;
import com.obsavo.commoncoolture.viewmodel.questionnaire.QuestionsViewModel;

public abstract class QuestionBinding extends ViewDataBinding {
  public static final int NONE;
  /**
   * In QuestionBindingImpl, writing these public fields directly stores the value but marks
   * nothing dirty; only the setters there trigger a rebind.
   */
  public QuestionsViewModel viewModel;
  public QuestionListState progress;
  public Question question;
  public final RecyclerView answersRecyclerView;
  public final Button submitButton;
  public final TextView shareText;
  public final ConstraintLayout clTutorial;
  public final ImageView imageView;
  public final ImageView ivBackground;
  public final ImageView ivClose;
  public final ConstraintLayout questionLayout;
  public final ProgressBar pbTime;
  public final RecyclerView recyclerView;
  public final TextView textCategory;
  public final TextView textIndex;
  public final TextView textQuestion;
  public final TextView textTopic;
  public final TextView textTotal;

  static {
    NONE = 0;
  }

  /**
   * Views arrive in a fixed order that the caller's casts must follow. Many parameters share a
   * type, so a swapped argument would compile and bind the wrong view.
   */
  public QuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView answersRecyclerView, Button submitButton, TextView shareText, ConstraintLayout clTutorial,
      ImageView imageView, ImageView ivBackground, ImageView ivClose, ImageView ivIndicator,
      ImageView ivSwipeIndicator, ConstraintLayout questionLayout, ProgressBar pbTime, RecyclerView recyclerView,
      TextView textCategory, TextView textIndex, TextView tvExplanation, TextView textQuestion, TextView textTopic,
      TextView textTotal) {
    // _localFieldCount sizes the table of observed slots that the base class tracks for LiveData
    // registration.
    super(_bindingComponent, _root, _localFieldCount);
    this.answersRecyclerView = answersRecyclerView;
    this.submitButton = submitButton;
    this.shareText = shareText;
    this.clTutorial = clTutorial;
    this.imageView = imageView;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.questionLayout = questionLayout;
    this.pbTime = pbTime;
    this.recyclerView = recyclerView;
    this.textCategory = textCategory;
    this.textIndex = textIndex;
    this.textQuestion = textQuestion;
    this.textTopic = textTopic;
    this.textTotal = textTotal;
  }

  public abstract void setProgress(QuestionListState progress);

  public abstract void setQuestion(Question question);

  public abstract void setViewModel(QuestionsViewModel viewModel);

  /**
   * The cast holds only when the view was inflated from fragment_questionnaire; a binding of any
   * other class makes it throw ClassCastException.
   */
  public static QuestionBinding bind(View view) {
    return (QuestionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_questionnaire);
  }
}
