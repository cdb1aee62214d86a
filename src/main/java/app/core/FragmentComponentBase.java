package app.core;

import app.ui.auth.LoginFragmentInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import app.ui.auth.RegisterFragmentInjector;
import app.main.category.CategoriesFragmentInjector;
import app.profile.statistics.ProfileFragmentInjector;
import app.rankings.RankingsFragmentInjector;
import d.d.a.o.questionnaire.QuestionNavHostFragmentInjector;
import app.quiz.questionnaire.listeners.QuestionnaireFragmentInjector;
import app.quiz.summary.listeners.QuizResultFragmentInjector;

/**
 * Abstract base joining the fragment injectors and Hilt entry points; it
 * adds no members, so a concrete subclass supplies whatever they leave abstract.
 */
public abstract class FragmentComponentBase implements LoginFragmentInjector, RegisterFragmentInjector, CategoriesFragmentInjector,
        ProfileFragmentInjector, RankingsFragmentInjector, QuestionNavHostFragmentInjector, QuizResultFragmentInjector,
        QuestionnaireFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, FragmentComponent {
}
