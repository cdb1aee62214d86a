package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.obsavo.commoncoolture.App;
import com.obsavo.commoncoolture.view.auth.AuthActivity;
import com.obsavo.commoncoolture.view.auth.LoginFragment;
import com.obsavo.commoncoolture.view.auth.RegisterFragment;
import com.obsavo.commoncoolture.view.main.MainActivity;
import com.obsavo.commoncoolture.view.main.category.CategoriesFragment;
import com.obsavo.commoncoolture.view.main.profile.ProfileFragment;
import com.obsavo.commoncoolture.view.main.rank.RankingsFragment;
import com.obsavo.commoncoolture.view.questionaire.QuestionNavHostFragment;
import com.obsavo.commoncoolture.view.questionaire.QuestionnaireActivity;
import com.obsavo.commoncoolture.view.questionaire.quiz.QuestionnaireFragment;
import com.obsavo.commoncoolture.view.questionaire.summary.QuizResultFragment;
import com.obsavo.commoncoolture.view.splash.SplashActivity;
import com.obsavo.commoncoolture.viewmodel.auth.LoginViewModel;
import com.obsavo.commoncoolture.viewmodel.auth.RegisterViewModel;
import com.obsavo.commoncoolture.viewmodel.main.MainViewModel;
import com.obsavo.commoncoolture.viewmodel.questionnaire.QuestionsViewModel;
import com.obsavo.commoncoolture.viewmodel.splash.SplashViewModel;
import com.google.firebase.auth.FirebaseAuth;

import app.quiz.core.data.analytics.Analytics;
import campaign.analytics.MixpanelAnalytics;
import campaign.api.CampaignApi;
import campaign.api.CategoryApi;
import app.quiz.core.data.network.api.HistoryApi;
import campaign.api.QuestionApi;
import campaign.api.RankingApi;
import campaign.api.UserApi;
import app.quiz.core.data.network.repository.CampaignRepository;
import app.data.repository.CampaignRepositoryImpl;
import app.quiz.core.data.network.repository.CategoryRepository;
import app.data.repository.CategoryRepositoryImpl;
import app.quiz.core.data.network.repository.HistoryRepository;
import app.data.repository.HistoryRepositoryImpl;
import app.data.repository.QuestionRepository;
import app.data.repository.QuestionRepositoryImpl;
import app.quiz.core.data.network.repository.RankRepository;
import app.data.repository.RankRepositoryImpl;
import app.quiz.core.data.network.repository.UserRepository;
import app.data.repository.UserRepositoryImpl;
import app.data.network.util.AuthInterceptor;
import app.prefs.CategoryStore;
import app.prefs.RankStore;
import app.prefs.SharedPrefsCategoryStore;
import app.prefs.SharedPrefsRankStore;
import app.prefs.SharedPrefsTokenStore;
import app.prefs.TokenStore;
import app.main.RankTypeSelector;
import app.questionnaire.QuestionListState;
import app.questionnaire.QuizResultHolder;
import app.quiz.core.usecase.CampaignUseCase;
import app.quiz.core.usecase.CategoriesUseCase;
import app.quiz.core.usecase.HistoryUseCase;
import app.repository.QuestionsRepository;
import app.quiz.core.usecase.RankUseCase;
import app.quiz.core.usecase.RegistrationUseCase;
import app.quiz.core.usecase.UserUseCase;
import app.util.Validator;
import app.navigation.NavigationEvents;

import d.i.a.c.r;

import g.a.i0;
import g.a.y;

import h.q.w;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

import n.d0;

import p.a0;

/**
 * Description: Hilt Dagger component
 */
public final class AppComponent extends BaseInitializer {

    // Every slot starts as an i.b.b sentinel and is filled once by double-checked locking.
    public volatile Object firebaseAuth = new i.b.b();

    public volatile Object sharedPreferences = new i.b.b();

    public volatile Object sharedPrefsEditor = new i.b.b();

    public volatile Object userPreferences = new i.b.b();

    public volatile Object timeSource = new i.b.b();

    public volatile Object requestOptions = new i.b.b();

    public volatile Object localStorage = new i.b.b(); // CategoryStore interface

    public volatile Object glideRequestManager = new i.b.b();

    public volatile Object gson = new i.b.b();

    public volatile Object okHttpClient = new i.b.b();

    public volatile Object retrofitBuilder = new i.b.b();

    public volatile Object userApi = new i.b.b();

    public volatile Object userRepository = new i.b.b();

    public volatile Object mainDispatcher = new i.b.b();

    public volatile Object mixpanel = new i.b.b();

    public volatile Object analytics = new i.b.b();

    public volatile Object categoryApi = new i.b.b();

    public volatile Object categoryRepository = new i.b.b();

    public volatile Object categoriesUseCase = new i.b.b();

    public volatile Object campaignApi = new i.b.b();

    public volatile Object campaignRepository = new i.b.b();

    public volatile Object historyApi = new i.b.b();

    public volatile Object historyRepository = new i.b.b();

    public volatile Object rankApi = new i.b.b();

    public volatile Object rankRepository = new i.b.b();

    public volatile Object settingsStore = new i.b.b();

    public volatile Object questionApi = new i.b.b();

    public volatile Object questionRepository = new i.b.b();

    public volatile Object validator = new i.b.b();

    public final i.a.a.c.d.a appModule;

    public AppComponent(
            i.a.a.c.d.a appModule,
            ModuleHolder ignoredModuleHolder) {
        this.appModule = appModule;
    }

    /**
     * Every provider below follows this pattern. A filled slot is returned without locking.
     * Otherwise the placeholder object in the slot is used as the lock, so each slot has its own
     * monitor and building one slot never blocks an unrelated one.
     */
    public static FirebaseAuth provideFirebaseAuth(AppComponent appComponent) {
        Object firebaseAuth = appComponent.firebaseAuth;
        if (firebaseAuth instanceof i.b.b) {
            synchronized (firebaseAuth) {
                // Re-read under the lock: another thread may have filled the slot while this one
                // waited, and building again would hand out a second instance.
                firebaseAuth = appComponent.firebaseAuth;
                if (firebaseAuth instanceof i.b.b) {
                    firebaseAuth = FirebaseAuth.getInstance();
                    i.b.a.a(appComponent.firebaseAuth, firebaseAuth);
                    // The slot is written only after the instance is fully built. Because the
                    // field is volatile, a thread that later reads the new value also sees
                    // everything done while building it.
                    appComponent.firebaseAuth = firebaseAuth;
                }
            }
        }
        // The cast holds because a slot keeps its placeholder only until the assignment above.
        return (FirebaseAuth) firebaseAuth;
    }

    /**
     * Holds the localStorage lock while taking the sharedPreferences and sharedPrefsEditor locks.
     * Locks are only ever taken from a dependent slot toward its dependencies, never back, so the
     * dependency graph must stay acyclic or two threads could deadlock.
     */
    public static CategoryStore provideLocalStorage(AppComponent appComponent) {
        Object localStorage = appComponent.localStorage;
        if (localStorage instanceof i.b.b) {
            synchronized (localStorage) {
                localStorage = appComponent.localStorage;
                if (localStorage instanceof i.b.b) {
                    SharedPreferences sharedPreferences = appComponent.provideSharedPreferences();
                    SharedPreferences.Editor sharedPrefsEditor = appComponent.provideSharedPrefsEditor();
                    // This store gets the same Editor instance as SharedPrefsRankStore and
                    // SharedPrefsTokenStore. Changes staged through any one of them are written
                    // when any of them commits or applies.
                    localStorage = new SharedPrefsCategoryStore(sharedPreferences, sharedPrefsEditor);
                    i.b.a.a(appComponent.localStorage, localStorage);
                    appComponent.localStorage = localStorage;
                }
            }
        }
        return (CategoryStore) localStorage;
    }

    /**
     * Lock order on first use is glideRequestManager, then requestOptions, then timeSource, then
     * the manager's own monitor.
     */
    public static d.e.a.g_2 provideGlideRequestManager(AppComponent appComponent) {
        Object glideRequestManager = appComponent.glideRequestManager;
        if (glideRequestManager instanceof i.b.b) {
            synchronized (glideRequestManager) {
                glideRequestManager = appComponent.glideRequestManager;
                if (glideRequestManager instanceof i.b.b) {
                    Context context = d.i.a.a.f0(appComponent.appModule);
                    d.e.a.o.f requestOptions = appComponent.provideRequestOptions();
                    d.e.a.g_2 requestManager = d.e.a.b.d(context);
                    // n(requestOptions) runs while holding the manager's monitor, so it cannot
                    // interleave with other code that synchronises on the same object.
                    synchronized (requestManager) {
                        requestManager.n(requestOptions);
                    }
                    glideRequestManager = requestManager;
                    i.b.a.a(appComponent.glideRequestManager, glideRequestManager);
                    appComponent.glideRequestManager = glideRequestManager;
                }
            }
        }
        return (d.e.a.g_2) glideRequestManager;
    }

    /**
     * The first call fills the whole chain userApi, retrofitBuilder, okHttpClient, token store,
     * shared preferences, each under its own lock. Later calls are a single volatile read.
     */
    public static UserRepository provideUserRepository(AppComponent appComponent) {
        Object userRepository = appComponent.userRepository;
        if (userRepository instanceof i.b.b) {
            synchronized (userRepository) {
                userRepository = appComponent.userRepository;
                if (userRepository instanceof i.b.b) {
                    UserApi userApi = appComponent.provideUserApi();
                    userRepository = new UserRepositoryImpl(userApi);
                    i.b.a.a(appComponent.userRepository, userRepository);
                    appComponent.userRepository = userRepository;
                }
            }
        }
        return (UserRepository) userRepository;
    }

    /**
     * One MixpanelAnalytics per component, always wrapping the one cached r from provideMixpanel.
     */
    public static Analytics provideAnalytics(AppComponent appComponent) {
        Object analytics = appComponent.analytics;
        if (analytics instanceof i.b.b) {
            synchronized (analytics) {
                analytics = appComponent.analytics;
                if (analytics instanceof i.b.b) {
                    r mixpanelAPI = appComponent.provideMixpanel();
                    analytics = new MixpanelAnalytics(mixpanelAPI);
                    i.b.a.a(appComponent.analytics, analytics);
                    appComponent.analytics = analytics;
                }
            }
        }
        return (Analytics) analytics;
    }

    public static CampaignRepository provideCampaignRepository(AppComponent appComponent) {
        Object campaignRepository = appComponent.campaignRepository;
        if (campaignRepository instanceof i.b.b) {
            synchronized (campaignRepository) {
                campaignRepository = appComponent.campaignRepository;
                if (campaignRepository instanceof i.b.b) {
                    CampaignApi campaignApi = appComponent.provideCampaignApi();
                    campaignRepository = new CampaignRepositoryImpl(campaignApi);
                    i.b.a.a(appComponent.campaignRepository, campaignRepository);
                    appComponent.campaignRepository = campaignRepository;
                }
            }
        }
        return (CampaignRepository) campaignRepository;
    }

    /**
     * Same preferences file and Editor as the token and category stores. MainViewModel's
     * RankUseCase and RankTypeSelector both receive this one instance.
     */
    public static RankStore provideSettingsStore(AppComponent appComponent) {
        Object settingsStore = appComponent.settingsStore;
        if (settingsStore instanceof i.b.b) {
            synchronized (settingsStore) {
                settingsStore = appComponent.settingsStore;
                if (settingsStore instanceof i.b.b) {
                    SharedPreferences sharedPreferences = appComponent.provideSharedPreferences();
                    SharedPreferences.Editor sharedPrefsEditor = appComponent.provideSharedPrefsEditor();
                    settingsStore = new SharedPrefsRankStore(sharedPreferences, sharedPrefsEditor);
                    i.b.a.a(appComponent.settingsStore, settingsStore);
                    appComponent.settingsStore = settingsStore;
                }
            }
        }
        return (RankStore) settingsStore;
    }

    /**
     * Returns a new builder on every call. The null ModuleHolder is ignored by its constructor.
     */
    @Override
    public i.a.a.c.a.b newActivityRetainedBuilder() {
        return new ActivityRetainedBuilderImpl(null);
    }

    public final CampaignApi provideCampaignApi() {
        Object campaignApi = this.campaignApi;
        if (campaignApi instanceof i.b.b) {
            synchronized (campaignApi) {
                campaignApi = this.campaignApi;
                if (campaignApi instanceof i.b.b) {
                    a0.b retrofitBuilder = provideRetrofitBuilder();
                    // a() is called on the shared builder once per API slot. The result is cached,
                    // so each API interface is created at most once per AppComponent.
                    campaignApi = (CampaignApi) retrofitBuilder.a().b(CampaignApi.class);
                    i.b.a.a(this.campaignApi, campaignApi);
                    this.campaignApi = campaignApi;
                }
            }
        }
        return (CampaignApi) campaignApi;
    }

    public final CategoryApi provideCategoryApi() {
        Object categoryApi = this.categoryApi;
        if (categoryApi instanceof i.b.b) {
            synchronized (categoryApi) {
                categoryApi = this.categoryApi;
                if (categoryApi instanceof i.b.b) {
                    a0.b retrofitBuilder = provideRetrofitBuilder();
                    categoryApi = (CategoryApi) retrofitBuilder.a().b(CategoryApi.class);
                    i.b.a.a(this.categoryApi, categoryApi);
                    this.categoryApi = categoryApi;
                }
            }
        }
        return (CategoryApi) categoryApi;
    }

    public final CategoryRepository provideCategoryRepository() {
        Object categoryRepository = this.categoryRepository;
        if (categoryRepository instanceof i.b.b) {
            synchronized (categoryRepository) {
                categoryRepository = this.categoryRepository;
                if (categoryRepository instanceof i.b.b) {
                    CategoryApi categoryApi = provideCategoryApi();
                    categoryRepository = new CategoryRepositoryImpl(categoryApi);
                    i.b.a.a(this.categoryRepository, categoryRepository);
                    this.categoryRepository = categoryRepository;
                }
            }
        }
        return (CategoryRepository) categoryRepository;
    }

    /**
     * The static providers and these instance providers behave the same; the static ones take the
     * component as a parameter.
     */
    public final y provideMainDispatcher() {
        Object mainDispatcher = this.mainDispatcher;
        if (mainDispatcher instanceof i.b.b) {
            synchronized (mainDispatcher) {
                mainDispatcher = this.mainDispatcher;
                if (mainDispatcher instanceof i.b.b) {
                    mainDispatcher = i0.c;
                    // Fails with a NullPointerException carrying this message if i0.c is null at
                    // this point, rather than caching null. A cached null would never match the
                    // placeholder check and would be returned on every later call.
                    Objects.requireNonNull(mainDispatcher, "Cannot return null from a non-@Nullable @Provides method");
                    i.b.a.a(this.mainDispatcher, mainDispatcher);
                    this.mainDispatcher = mainDispatcher;
                }
            }
        }
        return (y) mainDispatcher;
    }

    /**
     * One Editor per component, shared by every SharedPrefs store. Filling it may first fill
     * sharedPreferences under that slot's own lock.
     */
    public final SharedPreferences.Editor provideSharedPrefsEditor() {
        Object sharedPrefsEditor = this.sharedPrefsEditor;
        if (sharedPrefsEditor instanceof i.b.b) {
            synchronized (sharedPrefsEditor) {
                sharedPrefsEditor = this.sharedPrefsEditor;
                if (sharedPrefsEditor instanceof i.b.b) {
                    SharedPreferences sharedPreferences = provideSharedPreferences();
                    sharedPrefsEditor = sharedPreferences.edit();
                    i.b.a.a(this.sharedPrefsEditor, sharedPrefsEditor);
                    this.sharedPrefsEditor = sharedPrefsEditor;
                }
            }
        }
        return (SharedPreferences.Editor) sharedPrefsEditor;
    }

    public final HistoryApi provideHistoryApi() {
        Object historyApi = this.historyApi;
        if (historyApi instanceof i.b.b) {
            synchronized (historyApi) {
                historyApi = this.historyApi;
                if (historyApi instanceof i.b.b) {
                    a0.b retrofitBuilder = provideRetrofitBuilder();
                    historyApi = (HistoryApi) retrofitBuilder.a().b(HistoryApi.class);
                    i.b.a.a(this.historyApi, historyApi);
                    this.historyApi = historyApi;
                }
            }
        }
        return (HistoryApi) historyApi;
    }

    public final r provideMixpanel() {
        Object mixpanel = this.mixpanel;
        if (mixpanel instanceof i.b.b) {
            synchronized (mixpanel) {
                mixpanel = this.mixpanel;
                if (mixpanel instanceof i.b.b) {
                    Context context = d.i.a.a.f0(this.appModule);
                    mixpanel = r.j(context, "YOUR_MIXPANEL_TOKEN");
                    i.b.a.a(this.mixpanel, mixpanel);
                    this.mixpanel = mixpanel;
                }
            }
        }
        return (r) mixpanel;
    }

    public final d0 provideOkHttpClient() {
        Object okHttpClient = this.okHttpClient;
        if (okHttpClient instanceof i.b.b) {
            synchronized (okHttpClient) {
                okHttpClient = this.okHttpClient;
                if (okHttpClient instanceof i.b.b) {
                    // The client is built with an AuthInterceptor over the token store. Every API
                    // made from retrofitBuilder therefore goes through this client, and the first
                    // network API access also creates the token store and opens the preferences
                    // file.
                    okHttpClient = d.a.a.f.G(new AuthInterceptor(provideUserPreferences()));
                    i.b.a.a(this.okHttpClient, okHttpClient);
                    this.okHttpClient = okHttpClient;
                }
            }
        }
        return (d0) okHttpClient;
    }

    public final QuestionApi provideQuestionApi() {
        Object questionApi = this.questionApi;
        if (questionApi instanceof i.b.b) {
            synchronized (questionApi) {
                questionApi = this.questionApi;
                if (questionApi instanceof i.b.b) {
                    a0.b retrofitBuilder = provideRetrofitBuilder();
                    questionApi = (QuestionApi) retrofitBuilder.a().b(QuestionApi.class);
                    i.b.a.a(this.questionApi, questionApi);
                    this.questionApi = questionApi;
                }
            }
        }
        return (QuestionApi) questionApi;
    }

    public final RankingApi provideRankApi() {
        Object rankApi = this.rankApi;
        if (rankApi instanceof i.b.b) {
            synchronized (rankApi) {
                rankApi = this.rankApi;
                if (rankApi instanceof i.b.b) {
                    a0.b retrofitBuilder = provideRetrofitBuilder();
                    rankApi = (RankingApi) retrofitBuilder.a().b(RankingApi.class);
                    i.b.a.a(this.rankApi, rankApi);
                    this.rankApi = rankApi;
                }
            }
        }
        return (RankingApi) rankApi;
    }

    public final d.e.a.o.f provideRequestOptions() {
        Object requestOptions = this.requestOptions;
        if (requestOptions instanceof i.b.b) {
            synchronized (requestOptions) {
                requestOptions = this.requestOptions;
                if (requestOptions instanceof i.b.b) {
                    // timeSource has no provider of its own. It is filled only here, nested inside
                    // the requestOptions lock, so the lock order is always requestOptions then
                    // timeSource.
                    Object timeSource = this.timeSource;
                    if (timeSource instanceof i.b.b) {
                        synchronized (timeSource) {
                            timeSource = this.timeSource;
                            if (timeSource instanceof i.b.b) {
                                timeSource = d.a.a.f.J();
                                i.b.a.a(this.timeSource, timeSource);
                                this.timeSource = timeSource;
                            }
                        }
                    }
                    // Uses the local variable: after the nested block it holds either the freshly
                    // built value or the one another thread stored.
                    requestOptions = d.a.a.f.H((d.f.a.a) timeSource);
                    i.b.a.a(this.requestOptions, requestOptions);
                    this.requestOptions = requestOptions;
                }
            }
        }
        return (d.e.a.o.f) requestOptions;
    }

    public final a0.b provideRetrofitBuilder() {
        Object retrofitBuilder = this.retrofitBuilder;
        if (retrofitBuilder instanceof i.b.b) {
            synchronized (retrofitBuilder) {
                retrofitBuilder = this.retrofitBuilder;
                if (retrofitBuilder instanceof i.b.b) {
                    // gson is filled only here, nested inside the retrofitBuilder lock, in the
                    // same way as timeSource above.
                    Object gson = this.gson;
                    if (gson instanceof i.b.b) {
                        synchronized (gson) {
                            gson = this.gson;
                            if (gson instanceof i.b.b) {
                                gson = d.a.a.f.F();
                                i.b.a.a(this.gson, gson);
                                this.gson = gson;
                            }
                        }
                    }
                    // provideOkHttpClient is called while holding the retrofitBuilder lock. No
                    // provider takes these two locks in the opposite order.
                    retrofitBuilder = d.a.a.f.I((d.h.d.j_2) gson, provideOkHttpClient());
                    i.b.a.a(this.retrofitBuilder, retrofitBuilder);
                    this.retrofitBuilder = retrofitBuilder;
                }
            }
        }
        return (a0.b) retrofitBuilder;
    }

    public final SharedPreferences provideSharedPreferences() {
        Object sharedPreferences = this.sharedPreferences;
        if (sharedPreferences instanceof i.b.b) {
            synchronized (sharedPreferences) {
                sharedPreferences = this.sharedPreferences;
                if (sharedPreferences instanceof i.b.b) {
                    Context context = d.i.a.a.f0(this.appModule);
                    // Mode 0 is Context.MODE_PRIVATE. Token, category and rank stores all read
                    // this one file, so renaming it leaves previously saved values unread.
                    sharedPreferences = context.getSharedPreferences("com.obsavo.commoncoolture.di.APP_PREFERENCES", 0);
                    i.b.a.a(this.sharedPreferences, sharedPreferences);
                    this.sharedPreferences = sharedPreferences;
                }
            }
        }
        return (SharedPreferences) sharedPreferences;
    }

    public final UserApi provideUserApi() {
        Object userApi = this.userApi;
        if (userApi instanceof i.b.b) {
            synchronized (userApi) {
                userApi = this.userApi;
                if (userApi instanceof i.b.b) {
                    a0.b retrofitBuilder = provideRetrofitBuilder();
                    userApi = (UserApi) retrofitBuilder.a().b(UserApi.class);
                    i.b.a.a(this.userApi, userApi);
                    this.userApi = userApi;
                }
            }
        }
        return (UserApi) userApi;
    }

    /**
     * The token store is needed both by the HTTP client's AuthInterceptor and directly by use
     * cases and activities; all of them get this same instance.
     */
    public final TokenStore provideUserPreferences() {
        Object userPreferences = this.userPreferences;
        if (userPreferences instanceof i.b.b) {
            synchronized (userPreferences) {
                userPreferences = this.userPreferences;
                if (userPreferences instanceof i.b.b) {
                    SharedPreferences sharedPreferences = provideSharedPreferences();
                    SharedPreferences.Editor sharedPrefsEditor = provideSharedPrefsEditor();
                    userPreferences = new SharedPrefsTokenStore(sharedPreferences, sharedPrefsEditor);
                    i.b.a.a(this.userPreferences, userPreferences);
                    this.userPreferences = userPreferences;
                }
            }
        }
        return (TokenStore) userPreferences;
    }

    @Override
    public void inject(App app) {
    }

    /**
     * The slots here are scoped to one instance of this class, not to the whole application. Each
     * new instance starts with fresh placeholders.
     */
    public final class ActivityRetainedComponentImpl extends BaseScreen {

        public volatile Object lifecycleRegistry = new i.b.b();

        public volatile Object networkMonitor = new i.b.b();

        public ActivityRetainedComponentImpl(ModuleHolder ignored) {}

        /**
         * One NavigationEvents per retained component. MainActivity, QuestionnaireActivity,
         * MainViewModel and QuestionsViewModel built under the same instance all share it.
         */
        public static NavigationEvents provideNetworkMonitor(ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            Object networkMonitor = activityRetainedComponentImpl.networkMonitor;
            if (networkMonitor instanceof i.b.b) {
                synchronized (networkMonitor) {
                    networkMonitor = activityRetainedComponentImpl.networkMonitor;
                    if (networkMonitor instanceof i.b.b) {
                        networkMonitor = new NavigationEvents();
                        i.b.a.a(activityRetainedComponentImpl.networkMonitor, networkMonitor);
                        activityRetainedComponentImpl.networkMonitor = networkMonitor;
                    }
                }
            }
            return (NavigationEvents) networkMonitor;
        }

        /**
         * Returns a new builder per call. The null ModuleHolder is ignored by its constructor.
         */
        @Override
        public i.a.a.c.a.a newActivityBuilder() {
            return new ActivityBuilderImpl(null);
        }

        /**
         * Same double-checked filling as the AppComponent slots, but the value is kept per
         * retained component.
         */
        @Override
        public i.a.a.a provideLifecycleRegistry() {
            Object lifecycleRegistry = this.lifecycleRegistry;
            if (lifecycleRegistry instanceof i.b.b) {
                synchronized (lifecycleRegistry) {
                    lifecycleRegistry = this.lifecycleRegistry;
                    if (lifecycleRegistry instanceof i.b.b) {
                        lifecycleRegistry = new i.a.a.c.c.b.e();
                        i.b.a.a(this.lifecycleRegistry, lifecycleRegistry);
                        this.lifecycleRegistry = lifecycleRegistry;
                    }
                }
            }
            return (i.a.a.a) lifecycleRegistry;
        }

        public final class ViewModelComponentImpl extends BaseListener {

            /**
             * Provider slots are filled lazily in createViewModelMap without locking; they start
             * null, not with a placeholder.
             */
            public volatile k.a.a<LoginViewModel> loginViewModelProvider;

            public volatile k.a.a<MainViewModel> mainViewModelProvider;

            public volatile k.a.a<QuestionsViewModel> questionsViewModelProvider;

            public volatile k.a.a<RegisterViewModel> registerViewModelProvider;

            public volatile k.a.a<SplashViewModel> splashViewModelProvider;

            public ViewModelComponentImpl(w ignored) {}

            /**
             * Builds a map from view-model class name to provider. Provider ids 0 to 4 must stay
             * in step with the cases in SwitchingProvider.get.
             */
            @Override
            public Map<String, k.a.a<h.q.y>> createViewModelMap() {
                // If two threads race here, each may create its own SwitchingProvider. They hold
                // only the id and behave identically, so whichever one is stored does not matter.
                k.a.a loginViewModel = this.loginViewModelProvider;
                if (loginViewModel == null) {
                    loginViewModel = new SwitchingProvider<>(0);
                    this.loginViewModelProvider = loginViewModel;
                }
                k.a.a mainViewModel = this.mainViewModelProvider;
                if (mainViewModel == null) {
                    mainViewModel = new SwitchingProvider<>(1);
                    this.mainViewModelProvider = mainViewModel;
                }
                k.a.a questionsViewModel = this.questionsViewModelProvider;
                if (questionsViewModel == null) {
                    questionsViewModel = new SwitchingProvider<>(2);
                    this.questionsViewModelProvider = questionsViewModel;
                }
                k.a.a registerViewModel = this.registerViewModelProvider;
                if (registerViewModel == null) {
                    registerViewModel = new SwitchingProvider<>(3);
                    this.registerViewModelProvider = registerViewModel;
                }
                k.a.a splashViewModel = this.splashViewModelProvider;
                if (splashViewModel == null) {
                    splashViewModel = new SwitchingProvider<>(4);
                    this.splashViewModelProvider = splashViewModel;
                }
                d.h.a.b.a.s("com.obsavo.commoncoolture.viewmodel.auth.LoginViewModel", loginViewModel);
                d.h.a.b.a.s("com.obsavo.commoncoolture.viewmodel.main.MainViewModel", mainViewModel);
                d.h.a.b.a.s("com.obsavo.commoncoolture.viewmodel.questionnaire.QuestionsViewModel", questionsViewModel);
                d.h.a.b.a.s("com.obsavo.commoncoolture.viewmodel.auth.RegisterViewModel", registerViewModel);
                d.h.a.b.a.s("com.obsavo.commoncoolture.viewmodel.splash.SplashViewModel", splashViewModel);
                // Keys sit at even indices and their providers at the odd index just after. With 5
                // entries the array has 10 elements.
                Object[] keysAndValues = {"com.obsavo.commoncoolture.viewmodel.auth.LoginViewModel", loginViewModel,
                        "com.obsavo.commoncoolture.viewmodel.main.MainViewModel", mainViewModel,
                        "com.obsavo.commoncoolture.viewmodel.questionnaire.QuestionsViewModel", questionsViewModel,
                        "com.obsavo.commoncoolture.viewmodel.auth.RegisterViewModel", registerViewModel,
                        "com.obsavo.commoncoolture.viewmodel.splash.SplashViewModel", splashViewModel};
                d.h.a.b.a.w(5, 5);
                // Open-addressing hash table of key indices; the cell width depends on the table size.
                int tableSize = d.h.b.b.f.h(5);
                // Masking with tableSize - 1 reaches every bucket only when tableSize is a power
                // of two.
                int mask = tableSize - 1;
                Object hashTable;
                // Cells hold key indices. With at most 128 buckets there are at most 128 keys, so
                // the largest key index is 2 × 127 = 254, which stays below the byte empty marker
                // 255.
                if (tableSize <= 128) {
                    byte[] byteTable = new byte[tableSize];
                    hashTable = byteTable;
                    // -1 read back as an unsigned byte is 255, the empty marker tested below.
                    Arrays.fill(byteTable, (byte) -1);
                    int entry = 0;
                    while (entry < 5) {
                        int keyIndex = entry * 2;
                        Object key = keysAndValues[keyIndex];
                        // keyIndex is always even, so keyIndex ^ 1 equals keyIndex + 1. For
                        // example, entry 2 has its key at index 4 and its value at index 5.
                        Object value = keysAndValues[keyIndex ^ 1];
                        d.h.a.b.a.s(key, value);
                        int bucket = d.h.a.b.a.E0(key.hashCode());
                        while (true) {
                            // Masking here also wraps the probe back to bucket 0 after the last
                            // bucket.
                            bucket &= mask;
                            int existing = byteTable[bucket] & 0xff;
                            // Empty bucket: store the key's index here and move on to the next
                            // entry.
                            if (existing == 255) {
                                byteTable[bucket] = (byte) keyIndex;
                                entry++;
                                break;
                            }
                            // A repeated key stops the build by throwing; neither value is kept.
                            if (keysAndValues[existing].equals(key)) {
                                throw d.h.b.b.k_2.c(key, value, keysAndValues, existing);
                            }
                            // Linear probing. The loop ends only because there are at least as
                            // many buckets as keys, so an empty cell is always reached.
                            bucket++;
                        }
                    }
                } else if (tableSize <= 32768) {
                    short[] shortTable = new short[tableSize];
                    hashTable = shortTable;
                    Arrays.fill(shortTable, (short) -1);
                    int entry = 0;
                    while (entry < 5) {
                        int keyIndex = entry * 2;
                        Object key = keysAndValues[keyIndex];
                        Object value = keysAndValues[keyIndex ^ 1];
                        d.h.a.b.a.s(key, value);
                        int bucket = d.h.a.b.a.E0(key.hashCode());
                        while (true) {
                            bucket &= mask;
                            int existing = shortTable[bucket] & 0xffff;
                            if (existing == 65535) {
                                shortTable[bucket] = (short) keyIndex;
                                entry++;
                                break;
                            }
                            if (keysAndValues[existing].equals(key)) {
                                throw d.h.b.b.k_2.c(key, value, keysAndValues, existing);
                            }
                            bucket++;
                        }
                    }
                } else {
                    // Int cells store the index as is, so the empty marker is compared as plain -1
                    // with no masking.
                    int[] intTable = new int[tableSize];
                    hashTable = intTable;
                    Arrays.fill(intTable, -1);
                    int entry = 0;
                    while (entry < 5) {
                        int keyIndex = entry * 2;
                        Object key = keysAndValues[keyIndex];
                        Object value = keysAndValues[keyIndex ^ 1];
                        d.h.a.b.a.s(key, value);
                        int bucket = d.h.a.b.a.E0(key.hashCode());
                        while (true) {
                            bucket &= mask;
                            int existing = intTable[bucket];
                            if (existing == -1) {
                                intTable[bucket] = keyIndex;
                                entry++;
                                break;
                            }
                            if (keysAndValues[existing].equals(key)) {
                                throw d.h.b.b.k_2.c(key, value, keysAndValues, existing);
                            }
                            bucket++;
                        }
                    }
                }
                // The size passed here, 5, must match the number of key/value pairs in
                // keysAndValues.
                return new d.h.b.b.k_2<>(hashTable, keysAndValues, 5);
            }

            /**
             * A new use case on every call; only the repository and dispatcher are shared
             * app-wide.
             */
            public final CampaignUseCase createCampaignUseCase() {
                return new CampaignUseCase(provideCampaignRepository(AppComponent.this), AppComponent.this.provideMainDispatcher());
            }

            /**
             * historyRepository has no provider method, so this inline double-checked block is the
             * only place that slot is filled.
             */
            public final HistoryUseCase createHistoryUseCase() {
                CampaignRepository campaignRepository = provideCampaignRepository(AppComponent.this);
                AppComponent appComponent = AppComponent.this;
                Object historyRepository = appComponent.historyRepository;
                if (historyRepository instanceof i.b.b) {
                    synchronized (historyRepository) {
                        historyRepository = appComponent.historyRepository;
                        if (historyRepository instanceof i.b.b) {
                            HistoryApi historyApi = appComponent.provideHistoryApi();
                            historyRepository = new HistoryRepositoryImpl(historyApi);
                            i.b.a.a(appComponent.historyRepository, historyRepository);
                            appComponent.historyRepository = historyRepository;
                        }
                    }
                }
                y mainDispatcher = AppComponent.this.provideMainDispatcher();
                return new HistoryUseCase(campaignRepository, (HistoryRepository) historyRepository, mainDispatcher);
            }

            /**
             * A new use case per call, built from four app-wide singletons.
             */
            public final UserUseCase createUserUseCase() {
                return new UserUseCase(provideFirebaseAuth(AppComponent.this), provideUserRepository(AppComponent.this),
                        AppComponent.this.provideUserPreferences(), AppComponent.this.provideMainDispatcher());
            }

            /**
             * A stateless provider whose only field is the id. Each id maps to one view model
             * class, matching the order used in createViewModelMap.
             */
            public final class SwitchingProvider<T>
                    implements k.a.a<T> {
                public final int providerId;

                public SwitchingProvider(int providerId) {
                    this.providerId = providerId;
                }

                /**
                 * Every call builds a new view model. Dependencies come either from cached slots
                 * or are created fresh, depending on the case. An unknown id throws
                 * AssertionError.
                 */
                @Override
                public T get() {
                    switch (this.providerId) {
                        case 0: {
                            UserUseCase userUseCase = createUserUseCase();
                            CategoryStore localStorage = provideLocalStorage(getActivityRetainedComponent().getAppComponent());
                            Analytics analytics = provideAnalytics(getActivityRetainedComponent().getAppComponent());
                            return (T) new LoginViewModel(userUseCase, localStorage, analytics);
                        }
                        case 1: {
                            AppComponent appComponent = getActivityRetainedComponent().getAppComponent();
                            // categoriesUseCase is cached in AppComponent, while the history,
                            // user, rank and campaign use cases below are created anew for each
                            // view model.
                            Object categoriesUseCase = appComponent.categoriesUseCase;
                            if (categoriesUseCase instanceof i.b.b) {
                                synchronized (categoriesUseCase) {
                                    categoriesUseCase = appComponent.categoriesUseCase;
                                    if (categoriesUseCase instanceof i.b.b) {
                                        CategoryRepository categoryRepository = appComponent.provideCategoryRepository();
                                        y mainDispatcher = appComponent.provideMainDispatcher();
                                        categoriesUseCase = new CategoriesUseCase(categoryRepository, mainDispatcher);
                                        i.b.a.a(appComponent.categoriesUseCase, categoriesUseCase);
                                        appComponent.categoriesUseCase = categoriesUseCase;
                                    }
                                }
                            }
                            HistoryUseCase historyUseCase = createHistoryUseCase();
                            UserUseCase userUseCase = createUserUseCase();
                            Object rankRepository = appComponent.rankRepository;
                            if (rankRepository instanceof i.b.b) {
                                synchronized (rankRepository) {
                                    rankRepository = appComponent.rankRepository;
                                    if (rankRepository instanceof i.b.b) {
                                        RankingApi rankApi = appComponent.provideRankApi();
                                        rankRepository = new RankRepositoryImpl(rankApi);
                                        i.b.a.a(appComponent.rankRepository, rankRepository);
                                        appComponent.rankRepository = rankRepository;
                                    }
                                }
                            }
                            RankStore settingsStore = provideSettingsStore(appComponent);
                            y mainDispatcher = appComponent.provideMainDispatcher();
                            RankUseCase rankUseCase = new RankUseCase((RankRepository) rankRepository, settingsStore, mainDispatcher);
                            CampaignUseCase campaignUseCase = createCampaignUseCase();
                            // This returns the same cached store as settingsStore above, so the
                            // rank use case and the selector share one instance.
                            RankStore selectorStore = provideSettingsStore(appComponent);
                            RankTypeSelector rankTypeSelector = new RankTypeSelector(selectorStore);
                            NavigationEvents navigationEvents = provideNetworkMonitor(getActivityRetainedComponent());
                            CategoryStore localStorage = provideLocalStorage(appComponent);
                            Analytics analytics = provideAnalytics(appComponent);
                            return (T) new MainViewModel((CategoriesUseCase) categoriesUseCase, historyUseCase, userUseCase,
                                    rankUseCase, campaignUseCase, rankTypeSelector, navigationEvents, localStorage, analytics);
                        }
                        case 2: {
                            // The question repository is app-wide, but QuestionsRepository
                            // wrapping it is new for each view model.
                            AppComponent appComponent = getActivityRetainedComponent().getAppComponent();
                            Object questionRepository = appComponent.questionRepository;
                            if (questionRepository instanceof i.b.b) {
                                synchronized (questionRepository) {
                                    questionRepository = appComponent.questionRepository;
                                    if (questionRepository instanceof i.b.b) {
                                        QuestionApi questionApi = appComponent.provideQuestionApi();
                                        questionRepository = new QuestionRepositoryImpl(questionApi);
                                        i.b.a.a(appComponent.questionRepository, questionRepository);
                                        appComponent.questionRepository = questionRepository;
                                    }
                                }
                            }
                            y mainDispatcher = appComponent.provideMainDispatcher();
                            QuestionsRepository questionsRepository = new QuestionsRepository((QuestionRepository) questionRepository, mainDispatcher);
                            HistoryUseCase historyUseCase = createHistoryUseCase();
                            CampaignUseCase campaignUseCase = createCampaignUseCase();
                            // A fresh result holder and list state per view model, so nothing of a
                            // previous quiz carries over.
                            QuizResultHolder quizResultHolder = new QuizResultHolder();
                            QuestionListState questionListState = new QuestionListState();
                            NavigationEvents navigationEvents = provideNetworkMonitor(getActivityRetainedComponent());
                            SharedPreferences sharedPreferences = appComponent.provideSharedPreferences();
                            UserUseCase userUseCase = createUserUseCase();
                            Analytics analytics = provideAnalytics(appComponent);
                            return (T) new QuestionsViewModel(questionsRepository, historyUseCase, campaignUseCase, quizResultHolder,
                                    questionListState, navigationEvents, sharedPreferences, userUseCase, analytics);
                        }
                        case 3: {
                            AppComponent appComponent = getActivityRetainedComponent().getAppComponent();
                            // The Validator is kept in an AppComponent slot, so every
                            // RegisterViewModel gets the same one.
                            Object validator = appComponent.validator;
                            if (validator instanceof i.b.b) {
                                synchronized (validator) {
                                    validator = appComponent.validator;
                                    if (validator instanceof i.b.b) {
                                        validator = new Validator();
                                        i.b.a.a(appComponent.validator, validator);
                                        appComponent.validator = validator;
                                    }
                                }
                            }
                            FirebaseAuth firebaseAuth = provideFirebaseAuth(appComponent);
                            UserRepository userRepository = provideUserRepository(appComponent);
                            TokenStore userPreferences = appComponent.provideUserPreferences();
                            y mainDispatcher = appComponent.provideMainDispatcher();
                            // A new RegistrationUseCase per view model, built from app-wide
                            // singletons.
                            RegistrationUseCase registrationUseCase = new RegistrationUseCase(firebaseAuth, userRepository, userPreferences, mainDispatcher);
                            Analytics analytics = provideAnalytics(appComponent);
                            return (T) new RegisterViewModel((Validator) validator, registrationUseCase, analytics);
                        }
                        case 4: {
                            UserUseCase userUseCase = createUserUseCase();
                            TokenStore userPreferences = getActivityRetainedComponent().getAppComponent().provideUserPreferences();
                            CategoryStore localStorage = provideLocalStorage(getActivityRetainedComponent().getAppComponent());
                            return (T) new SplashViewModel(userUseCase, userPreferences, localStorage);
                        }
                    }
                    throw new AssertionError(this.providerId);
                }
            }

            /**
             * Gives SwitchingProvider access to the retained component that owns this view-model
             * component.
             */
            final ActivityRetainedComponentImpl getActivityRetainedComponent() {
                return ActivityRetainedComponentImpl.this;
            }
        }

        public final class ViewModelBuilderImpl implements i.a.a.c.a.d_2 {

            public w savedStateOwner;

            public ViewModelBuilderImpl(ModuleHolder ignored) {
            }
        }

        public final class ActivityComponentImpl extends BaseComponent {

            public ActivityComponentImpl(Activity activity) {}

            /**
             * Each call builds a new factory object around the application context and the key set
             * below.
             */
            @Override
            public i.a.a.c.b.c getViewModelFactories() {
                Application applicationContext = (Application) AppComponent.this.appModule.a.getApplicationContext();
                // Throws a NullPointerException with this message if getApplicationContext()
                // returns null.
                Objects.requireNonNull(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
                int maxTableSize = d.h.b.b.f.h;
                // These five names must match the keys in createViewModelMap exactly; the first
                // argument is their count.
                d.h.b.b.f<String> viewModelKeys = d.h.b.b.f.i(5, "com.obsavo.commoncoolture.viewmodel.auth.LoginViewModel",
                        "com.obsavo.commoncoolture.viewmodel.main.MainViewModel",
                        "com.obsavo.commoncoolture.viewmodel.questionnaire.QuestionsViewModel",
                        "com.obsavo.commoncoolture.viewmodel.auth.RegisterViewModel",
                        "com.obsavo.commoncoolture.viewmodel.splash.SplashViewModel");
                ViewModelBuilderImpl viewModelBuilder = new ViewModelBuilderImpl(null);
                d.h.b.b.l_2 emptyMap;
                d.h.b.b.l_2 otherEmptyMap = emptyMap = d.h.b.b.l_2.n;
                return new i.a.a.c.b.c(applicationContext, viewModelKeys, viewModelBuilder, emptyMap, otherEmptyMap);
            }

            @Override
            public void inject(MainActivity arg0) {
                final Object ignoredAuth = provideFirebaseAuth(getAppComponent());
                // The activity gets the same token store instance used by the HTTP client's
                // AuthInterceptor.
                arg0.appPreferences = (TokenStore)getAppComponent().provideUserPreferences();
                // This is the retained component's NavigationEvents, the same instance
                // MainViewModel receives.
                arg0.navigationDispatcher = (NavigationEvents)provideNetworkMonitor(ActivityRetainedComponentImpl.this);
            }

            @Override
            public void injectQuestionnaireActivity(QuestionnaireActivity activity) {
                // The activity shares the retained component's NavigationEvents with
                // QuestionsViewModel.
                activity.firebaseAuth = provideFirebaseAuth(getAppComponent());
                activity.questionsRouter = getAppComponent().provideUserPreferences();
                activity.navigationDispatcher = provideNetworkMonitor(ActivityRetainedComponentImpl.this);
            }

            @Override
            public i.a.a.c.a.c newFragmentBuilder() {
                return new FragmentBuilderImpl(null);
            }

            @Override
            public void injectSplashActivity(SplashActivity activity) {

            }

            @Override
            public void inject(AuthActivity activity) {

            }

            public final class FragmentComponentImpl
                    extends BaseFeature {

                public FragmentComponentImpl(Fragment ignoredFragment) {

                }

                /**
                 * Fragments reuse the activity's factories, so they see the same view-model key
                 * set.
                 */
                @Override
                public i.a.a.c.b.c getFragmentViewModelFactories() {
                    return ActivityComponentImpl.this.getViewModelFactories();
                }

                @Override
                public void inject(CategoriesFragment arg0) {
                    // CategoriesFragment and ProfileFragment receive the single app-wide request
                    // options instance.
                    arg0.requestOptions = getAppComponent().provideRequestOptions();
                }

                @Override
                public void injectQuestionnaireFragment(QuestionnaireFragment arg0) {
                    // The fragment shares one CategoryStore with the Login, Main and Splash view
                    // models.
                    arg0.repository = provideLocalStorage(getAppComponent());
                    arg0.imageLoader = provideGlideRequestManager(getAppComponent());
                }

                @Override
                public void injectQuizResultFragment(QuizResultFragment arg0) {
                    // The same cached manager instance that QuestionnaireFragment receives.
                    arg0.factory = provideGlideRequestManager(getAppComponent());
                }

                @Override
                public void inject(ProfileFragment arg0) {
                    arg0.requestOptions = getAppComponent().provideRequestOptions();
                }

                @Override
                public void injectQuestionNavHostFragment(QuestionNavHostFragment questionNavHostFragment) {

                }

                @Override
                public void inject(RegisterFragment fragment) {

                }

                @Override
                public void inject(RankingsFragment fragment) {

                }

                @Override
                public void inject(LoginFragment fragment) {
                }
            }

            public final class FragmentBuilderImpl
                    implements i.a.a.c.a.c {

                public Fragment fragment;

                public FragmentBuilderImpl(ModuleHolder ignored) {
                }
            }
        }

        public final class ActivityBuilderImpl implements i.a.a.c.a.a {

            public Activity activity;

            public ActivityBuilderImpl(ModuleHolder ignored) {
            }
        }

        /**
         * Gives nested components access to the app-wide slots of the enclosing AppComponent.
         */
        final AppComponent getAppComponent() {
            return AppComponent.this;
        }
    }

    /**
     * The ModuleHolder argument is ignored; newActivityRetainedBuilder passes null.
     */
    public final class ActivityRetainedBuilderImpl implements i.a.a.c.a.b {
        public ActivityRetainedBuilderImpl(ModuleHolder ignored) {
        }
    }
}
