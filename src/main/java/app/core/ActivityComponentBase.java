package app.core;

import app.ui.auth.AuthActivityInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import app.core.ui.common.SplashActivityInjector;
import app.main.observers.MainActivityInjector;
import d.d.a.o.questionnaire.QuestionnaireActivityInjector;

/**
 * Abstract base joining the activity injectors and Hilt entry points; declares no members itself.
 */
public abstract class ActivityComponentBase implements AuthActivityInjector, MainActivityInjector,
        QuestionnaireActivityInjector, SplashActivityInjector, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, ActivityComponent {
}
