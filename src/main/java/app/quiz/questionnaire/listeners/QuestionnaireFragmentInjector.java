package app.quiz.questionnaire.listeners;

import com.obsavo.commoncoolture.view.questionaire.quiz.QuestionnaireFragment;

/**
 * Injects the dependencies of a {@link QuestionnaireFragment}.
 */
public interface QuestionnaireFragmentInjector {

  /**
   * Called at most once per fragment, on its first attach.
   */
  void injectQuestionnaireFragment(QuestionnaireFragment base);
}
