package d.d.a.o.questionnaire;

import com.obsavo.commoncoolture.view.questionaire.QuestionnaireActivity;

/**
 * Injects the dependencies of a {@link QuestionnaireActivity}.
 */
public interface QuestionnaireActivityInjector {

  /**
   * Called at most once per activity, before super.onCreate runs.
   */
  void injectQuestionnaireActivity(QuestionnaireActivity base);
}
