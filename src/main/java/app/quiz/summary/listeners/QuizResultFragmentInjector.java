package app.quiz.summary.listeners;

import com.obsavo.commoncoolture.view.questionaire.summary.QuizResultFragment;

/**
 * Injects the dependencies of a {@link QuizResultFragment}.
 */
public interface QuizResultFragmentInjector {

  /**
   * Called at most once per fragment, on its first attach.
   */
  void injectQuizResultFragment(QuizResultFragment base);
}
