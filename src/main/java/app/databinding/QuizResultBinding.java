/*
 * Holds the view references for the quiz result layout, which declares no bound variables. The
 * constructor accepts every mapped view, passes the root and slot count to ViewDataBinding, and
 * keeps thirteen of the views in final fields. bind(View) looks up or attaches the binding for a
 * fragment_quiz_result view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obsavo.commoncoolture.R;

public abstract class  QuizResultBinding extends ViewDataBinding {
  public static final int NONE;
  public final ImageView ivClose;
  public final ImageView ivSummary;
  public final ConstraintLayout mainContainer;
  public final RecyclerView quizResultRecyclerView;
  public final TextView textEndMessage;
  public final TextView textPlayAgain;
  public final TextView tvPromoCode;
  public final TextView textPromoMessage;
  public final TextView textRedirectToWeb;
  public final TextView tvShareBtn;
  public final TextView textTotalXp;
  public final TextView textXpAdded;
  public final TextView textXpWon;

  static {
    NONE = 0;
  }

  /**
   * Parameter order is fixed by the caller's slot casts. Most parameters are TextViews, so a
   * swapped argument would compile and bind the wrong view.
   */
  public QuizResultBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline,
      ImageView ivClose, ImageView ivSummary, ConstraintLayout mainContainer, RecyclerView quizResultRecyclerView,
      TextView textEndMessage, TextView textPlayAgain, TextView textPlus, TextView textPromoCode,
      TextView textPromoMessage, TextView textRedirectToWeb, TextView textShareBtn, TextView textTotalXp,
      TextView textXp, TextView textXpAdded, TextView textXpWon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivSummary = ivSummary;
    this.mainContainer = mainContainer;
    this.quizResultRecyclerView = quizResultRecyclerView;
    this.textEndMessage = textEndMessage;
    this.textPlayAgain = textPlayAgain;
    // Field and parameter names differ here: textPromoCode fills tvPromoCode, and textShareBtn
    // fills tvShareBtn a few lines below.
    this.tvPromoCode = textPromoCode;
    this.textPromoMessage = textPromoMessage;
    this.textRedirectToWeb = textRedirectToWeb;
    this.tvShareBtn = textShareBtn;
    this.textTotalXp = textTotalXp;
    this.textXpAdded = textXpAdded;
    this.textXpWon = textXpWon;
  }

  /**
   * The cast holds only for a view inflated from fragment_quiz_result; a binding of another class
   * throws ClassCastException.
   */
  public static QuizResultBinding bind(View view) {
    return (QuizResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_quiz_result);
  }
}
