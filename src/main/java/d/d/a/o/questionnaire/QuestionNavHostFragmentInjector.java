package d.d.a.o.questionnaire;

import com.obsavo.commoncoolture.view.questionaire.QuestionNavHostFragment;

/**
 * Injects the dependencies of a {@link QuestionNavHostFragment}.
 */
public interface QuestionNavHostFragmentInjector {

  /**
   * Called at most once per fragment, on its first attach.
   */
  void injectQuestionNavHostFragment(QuestionNavHostFragment base);
}
