package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the quiz result layout. It has no bindable variables, only view references.
 */
public abstract class  QuizResultBinding extends ViewDataBinding {
  public static final int NONE;
  public final ImageView ivClose;
  public final ImageView ivSummary;
  public final ConstraintLayout questionLayout;
  public final RecyclerView quizResultRecyclerView;
  public final TextView textEndMessage;
  public final TextView textPlayAgain;
  public final TextView textPromoCode;
  public final TextView textPromoMessage;
  public final TextView textRedirectToWeb;
  public final TextView textShareBtn;
  public final TextView textTotalXp;
  public final TextView textXpAdded;
  public final TextView textXpWon;

  static {
    NONE = 0;
  }

  /**
   * Parameter order must match the casts in QuizResultBindingImpl, including the guideline,
   * textPlus and textXp, which are not stored.
   */
  public QuizResultBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline,
      ImageView ivClose, ImageView ivSummary, ConstraintLayout questionLayout, RecyclerView quizResultRecyclerView,
      TextView textEndMessage, TextView textPlayAgain, TextView textPlus, TextView textPromoCode,
      TextView textPromoMessage, TextView textRedirectToWeb, TextView textShareBtn, TextView textTotalXp,
      TextView textXp, TextView textXpAdded, TextView textXpWon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivSummary = ivSummary;
    this.questionLayout = questionLayout;
    this.quizResultRecyclerView = quizResultRecyclerView;
    this.textEndMessage = textEndMessage;
    this.textPlayAgain = textPlayAgain;
    this.textPromoCode = textPromoCode;
    this.textPromoMessage = textPromoMessage;
    this.textRedirectToWeb = textRedirectToWeb;
    this.textShareBtn = textShareBtn;
    this.textTotalXp = textTotalXp;
    this.textXpAdded = textXpAdded;
    this.textXpWon = textXpWon;
  }
}
