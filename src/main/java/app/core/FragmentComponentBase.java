package app.core;

import app.ui.auth.LoginFragmentInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import app.ui.auth.RegisterFragmentInjector;
import app.main.category.CategoriesFragmentInjector;
import app.profile.statistics.ProfileFragmentInjector;
import app.rankings.RankingsFragmentInjector;
import d.d.a.o.questionnaire.ProgressHost;
import app.quiz.questionnaire.listeners.TouchDelegate;
import app.quiz.summary.listeners.ResultHandler;

/**
 * Abstract base joining the fragment injectors with the progress, result and touch callbacks; it
 * adds no members, so a concrete subclass supplies whatever they leave abstract.
 */
public abstract class FragmentComponentBase implements LoginFragmentInjector, RegisterFragmentInjector, CategoriesFragmentInjector,
        ProfileFragmentInjector, RankingsFragmentInjector, ProgressHost, ResultHandler, TouchDelegate,
        DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, FragmentComponent {
}
