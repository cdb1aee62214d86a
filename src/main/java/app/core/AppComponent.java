/*
 * Builds the objects the app's screens receive, keeping one of each long-lived object per
 * AppComponent and creating it on first request. Data flows from the application context into one
 * private preferences file, then into the token, category and rank stores. The token store feeds
 * an auth interceptor on the OkHttp client, which together with Gson backs a Retrofit builder that
 * creates each API interface; service classes and use cases wrap those interfaces before view
 * models receive them. Each cached slot is a volatile field holding a placeholder until a provider
 * fills it under that placeholder's own lock. Nested components reach back into the outer
 * instance: a retained component hands out activity builders, an activity component hands out
 * fragment builders and the view model factory, and each view model component builds view models
 * on request.
 */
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.Shimmer;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import campaign.analytics.Analytics;
import campaign.analytics.MixpanelAnalytics;
import campaign.api.CampaignApi;
import campaign.api.CategoryApi;
import campaign.api.UserHistoryApi;
import campaign.api.QuestionApi;
import campaign.api.RankingApi;
import campaign.api.UserApi;
import app.data.repository.CampaignService;
import app.data.repository.CampaignServiceImpl;
import app.data.repository.CategoryService;
import app.data.repository.CategoryServiceImpl;
import app.data.repository.HistoryService;
import app.data.repository.HistoryServiceImpl;
import app.data.repository.QuestionService;
import app.data.repository.QuestionServiceImpl;
import app.data.repository.RankService;
import app.data.repository.RankServiceImpl;
import app.data.repository.UserService;
import app.data.repository.UserServiceImpl;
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
import app.repository.QuestionsRepository;
import app.repository.RegistrationUseCase;
import app.util.Validator;
import app.navigation.NavigationEvents;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Description: Hilt Dagger component
 */
public final class AppComponent extends AppComponentBase {

    // Every slot starts as a MemoizedSentinel and is filled once by double-checked locking.
    public volatile Object firebaseAuth = new MemoizedSentinel();

    /**
     * Filled by provideSharedPreferences. Every store and the editor read it from here, so
     * getSharedPreferences runs at most once per component.
     */
    public volatile Object sharedPreferences = new MemoizedSentinel();

    /**
     * Filled by provideSharedPrefsEditor from the cached preferences. The token, category and rank
     * stores all receive this one Editor object.
     */
    public volatile Object sharedPrefsEditor = new MemoizedSentinel();

    /**
     * Filled by provideTokenStore. The same instance goes to the auth interceptor, the user and
     * registration use cases, and the activities that receive a token store.
     */
    public volatile Object tokenStore = new MemoizedSentinel();

    public volatile Object shimmer = new MemoizedSentinel();

    /**
     * Built from the cached shimmer. It is handed to the category and profile fragments and also
     * set as the Glide manager's default options.
     */
    public volatile Object requestOptions = new MemoizedSentinel();

    /**
     * Filled by provideCategoryStore. The login, main and splash view models and the questionnaire
     * fragment all receive this one instance.
     */
    public volatile Object categoryStore = new MemoizedSentinel(); // CategoryStore interface

    /**
     * One Glide RequestManager for the application context, with default options applied before it
     * is stored here.
     */
    public volatile Object glideRequestManager = new MemoizedSentinel();

    public volatile Object gson = new MemoizedSentinel();

    /**
     * Created with the auth interceptor and passed into the Retrofit builder, so every API built
     * from retrofitBuilder is built with this client passed in.
     */
    public volatile Object okHttpClient = new MemoizedSentinel();

    /**
     * Holds the builder, not a built Retrofit. Each API provider calls build() on it separately.
     */
    public volatile Object retrofitBuilder = new MemoizedSentinel();

    public volatile Object userApi = new MemoizedSentinel();

    /**
     * UserServiceImpl wrapping userApi. Every user and registration use case shares it.
     */
    public volatile Object userRepository = new MemoizedSentinel();

    /**
     * Holds Dispatchers.IO, checked for null once. Every use case built here receives this same
     * dispatcher.
     */
    public volatile Object ioDispatcher = new MemoizedSentinel();

    /**
     * MixpanelAPI obtained with the application context. The analytics slot wraps it exactly once.
     */
    public volatile Object mixpanel = new MemoizedSentinel();

    /**
     * One MixpanelAnalytics shared by the login, main, questions and register view models.
     */
    public volatile Object analytics = new MemoizedSentinel();

    public volatile Object categoryApi = new MemoizedSentinel();

    public volatile Object categoryRepository = new MemoizedSentinel();

    /**
     * Filled only in the MainViewModel branch of SwitchingProvider. Unlike the other use cases,
     * this CategoryRepository is therefore shared by every MainViewModel built from this
     * component.
     */
    public volatile Object categoriesUseCase = new MemoizedSentinel();

    public volatile Object campaignApi = new MemoizedSentinel();

    public volatile Object campaignRepository = new MemoizedSentinel();

    public volatile Object historyApi = new MemoizedSentinel();

    /**
     * Filled only inside createHistoryUseCase, since no provider method exists for it.
     */
    public volatile Object historyRepository = new MemoizedSentinel();

    public volatile Object rankApi = new MemoizedSentinel();

    /**
     * Filled only in the MainViewModel branch. Each RankRepository built there wraps this one
     * service.
     */
    public volatile Object rankRepository = new MemoizedSentinel();

    /**
     * Filled by provideRankStore. RankRepository and RankTypeSelector inside a MainViewModel
     * receive the same instance.
     */
    public volatile Object rankStore = new MemoizedSentinel();

    public volatile Object questionApi = new MemoizedSentinel();

    /**
     * Filled only in the QuestionsViewModel branch of SwitchingProvider.
     */
    public volatile Object questionRepository = new MemoizedSentinel();

    /**
     * One Validator per component, filled only in the RegisterViewModel branch.
     */
    public volatile Object validator = new MemoizedSentinel();

    /**
     * The only source of Context and Application in this component. The Glide, Mixpanel and
     * preferences providers all read the application context through it.
     */
    public final ApplicationContextModule applicationContextModule;

    /**
     * The module holder is not kept. All module work goes through static AppModule methods and the
     * context module.
     */
    public AppComponent(
            ApplicationContextModule applicationContextModule,
            ModuleHolder ignoredModuleHolder) {
        // Stored before any provider can run, because those providers read the context from it.
        this.applicationContextModule = applicationContextModule;
    }

    /**
     * Returns FirebaseAuth.getInstance(), fetched once per component. Every cached slot follows
     * this pattern: a lock-free volatile read returns a filled value at once. On a placeholder,
     * the thread locks that placeholder, reads again, and only the first thread inside builds the
     * value. For example, threads A and B both see the placeholder; A locks first, builds, stores
     * and exits; B then locks, re-reads, finds A's object and returns it without building.
     */
    public static FirebaseAuth provideFirebaseAuth(AppComponent appComponent) {
        Object firebaseAuth = appComponent.firebaseAuth;
        if (firebaseAuth instanceof MemoizedSentinel) {
            // The lock is the placeholder object itself, so each slot has its own lock and
            // unrelated slots can be filled in parallel. Once the slot is replaced, callers take
            // the fast path and never lock again.
            synchronized (firebaseAuth) {
                firebaseAuth = appComponent.firebaseAuth;
                if (firebaseAuth instanceof MemoizedSentinel) {
                    firebaseAuth = FirebaseAuth.getInstance();
                    // Dagger's reentrantCheck throws IllegalStateException if the slot already
                    // holds a different, non-placeholder value, which would mean building this
                    // value recursively asked for itself. Otherwise the store below goes ahead.
                    DoubleCheck.reentrantCheck(appComponent.firebaseAuth, firebaseAuth);
                    appComponent.firebaseAuth = firebaseAuth;
                }
            }
        }
        // At this point the local holds either the value read on the fast path or the one just
        // built, never the placeholder.
        return (FirebaseAuth) firebaseAuth;
    }

    /**
     * Holds the categoryStore lock while taking the sharedPreferences and sharedPrefsEditor locks.
     * Locks are only ever taken from a dependent slot toward its dependencies, never back, so the
     * dependency graph must stay acyclic or two threads could deadlock.
     */
    public static CategoryStore provideCategoryStore(AppComponent appComponent) {
        Object categoryStore = appComponent.categoryStore;
        if (categoryStore instanceof MemoizedSentinel) {
            synchronized (categoryStore) {
                categoryStore = appComponent.categoryStore;
                if (categoryStore instanceof MemoizedSentinel) {
                    // sharedPreferences is filled first. provideSharedPrefsEditor then finds it
                    // filled and reuses it instead of opening the file again.
                    SharedPreferences sharedPreferences = appComponent.provideSharedPreferences();
                    SharedPreferences.Editor sharedPrefsEditor = appComponent.provideSharedPrefsEditor();
                    // The store receives the same preferences and Editor objects as the token and
                    // rank stores.
                    categoryStore = new SharedPrefsCategoryStore(sharedPreferences, sharedPrefsEditor);
                    DoubleCheck.reentrantCheck(appComponent.categoryStore, categoryStore);
                    appComponent.categoryStore = categoryStore;
                }
            }
        }
        return (CategoryStore) categoryStore;
    }

    /**
     * Lock order on first use is glideRequestManager, then requestOptions, then shimmer, then
     * the manager's own monitor.
     */
    public static RequestManager provideGlideRequestManager(AppComponent appComponent) {
        Object glideRequestManager = appComponent.glideRequestManager;
        if (glideRequestManager instanceof MemoizedSentinel) {
            synchronized (glideRequestManager) {
                glideRequestManager = appComponent.glideRequestManager;
                if (glideRequestManager instanceof MemoizedSentinel) {
                    // Glide.with on the application context yields a manager tied to the
                    // application's lifetime rather than to one screen.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule);
                    // requestOptions is filled first, which in turn fills shimmer; this produces
                    // the lock order listed above.
                    RequestOptions requestOptions = appComponent.provideRequestOptions();
                    RequestManager requestManager = Glide.with(context);
                    // setDefaultRequestOptions runs while holding the manager's monitor, so it cannot
                    // interleave with other code that synchronises on the same object.
                    synchronized (requestManager) {
                        requestManager.setDefaultRequestOptions(requestOptions);
                    }
                    // Only the configured manager is written to the volatile slot, so a thread
                    // reading the slot never sees a manager without its defaults.
                    glideRequestManager = requestManager;
                    DoubleCheck.reentrantCheck(appComponent.glideRequestManager, glideRequestManager);
                    appComponent.glideRequestManager = glideRequestManager;
                }
            }
        }
        return (RequestManager) glideRequestManager;
    }

    public static UserService provideUserRepository(AppComponent appComponent) {
        Object userRepository = appComponent.userRepository;
        if (userRepository instanceof MemoizedSentinel) {
            synchronized (userRepository) {
                userRepository = appComponent.userRepository;
                if (userRepository instanceof MemoizedSentinel) {
                    // On first use, filling userApi may first fill retrofitBuilder, gson,
                    // okHttpClient, tokenStore and the preferences slots, all while this slot's
                    // lock is held.
                    UserApi userApi = appComponent.provideUserApi();
                    // The service is built from the API and stored. Later calls return this same
                    // instance.
                    userRepository = new UserServiceImpl(userApi);
                    DoubleCheck.reentrantCheck(appComponent.userRepository, userRepository);
                    appComponent.userRepository = userRepository;
                }
            }
        }
        return (UserService) userRepository;
    }

    /**
     * One MixpanelAnalytics per component, always wrapping the one cached MixpanelAPI from provideMixpanel.
     */
    public static Analytics provideAnalytics(AppComponent appComponent) {
        Object analytics = appComponent.analytics;
        if (analytics instanceof MemoizedSentinel) {
            synchronized (analytics) {
                analytics = appComponent.analytics;
                if (analytics instanceof MemoizedSentinel) {
                    // provideMixpanel is called while this lock is held, so the lock order is
                    // analytics, then mixpanel.
                    MixpanelAPI mixpanelAPI = appComponent.provideMixpanel();
                    analytics = new MixpanelAnalytics(mixpanelAPI);
                    DoubleCheck.reentrantCheck(appComponent.analytics, analytics);
                    appComponent.analytics = analytics;
                }
            }
        }
        return (Analytics) analytics;
    }

    public static CampaignService provideCampaignRepository(AppComponent appComponent) {
        Object campaignRepository = appComponent.campaignRepository;
        if (campaignRepository instanceof MemoizedSentinel) {
            synchronized (campaignRepository) {
                campaignRepository = appComponent.campaignRepository;
                if (campaignRepository instanceof MemoizedSentinel) {
                    // CampaignApi comes from its own Retrofit build; the service only wraps it.
                    CampaignApi campaignApi = appComponent.provideCampaignApi();
                    campaignRepository = new CampaignServiceImpl(campaignApi);
                    DoubleCheck.reentrantCheck(appComponent.campaignRepository, campaignRepository);
                    appComponent.campaignRepository = campaignRepository;
                }
            }
        }
        return (CampaignService) campaignRepository;
    }

    public static RankStore provideRankStore(AppComponent appComponent) {
        Object rankStore = appComponent.rankStore;
        if (rankStore instanceof MemoizedSentinel) {
            synchronized (rankStore) {
                rankStore = appComponent.rankStore;
                if (rankStore instanceof MemoizedSentinel) {
                    // Same two calls, in the same order, as in provideCategoryStore, so the rank
                    // store also writes through the shared Editor.
                    SharedPreferences sharedPreferences = appComponent.provideSharedPreferences();
                    SharedPreferences.Editor sharedPrefsEditor = appComponent.provideSharedPrefsEditor();
                    rankStore = new SharedPrefsRankStore(sharedPreferences, sharedPrefsEditor);
                    DoubleCheck.reentrantCheck(appComponent.rankStore, rankStore);
                    appComponent.rankStore = rankStore;
                }
            }
        }
        return (RankStore) rankStore;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Returns a new builder on each call. Each build gives a separate retained component with
        // its own navigation events and lifecycle.
        return new ActivityRetainedBuilderImpl(null);
    }

    public final CampaignApi provideCampaignApi() {
        Object campaignApi = this.campaignApi;
        if (campaignApi instanceof MemoizedSentinel) {
            synchronized (campaignApi) {
                campaignApi = this.campaignApi;
                if (campaignApi instanceof MemoizedSentinel) {
                    // Called while the campaignApi lock is held, so on first use the lock order is
                    // campaignApi, retrofitBuilder, gson, then okHttpClient and its dependencies.
                    Retrofit.Builder retrofitBuilder = provideRetrofitBuilder();
                    // build() is called on the shared builder once per API slot. The result is cached,
                    // so each API interface is created at most once per AppComponent.
                    campaignApi = retrofitBuilder.build().create(CampaignApi.class);
                    DoubleCheck.reentrantCheck(this.campaignApi, campaignApi);
                    this.campaignApi = campaignApi;
                }
            }
        }
        return (CampaignApi) campaignApi;
    }

    public final CategoryApi provideCategoryApi() {
        Object categoryApi = this.categoryApi;
        if (categoryApi instanceof MemoizedSentinel) {
            synchronized (categoryApi) {
                categoryApi = this.categoryApi;
                if (categoryApi instanceof MemoizedSentinel) {
                    // Same lock order as the campaign API, starting from categoryApi instead.
                    Retrofit.Builder retrofitBuilder = provideRetrofitBuilder();
                    categoryApi = retrofitBuilder.build().create(CategoryApi.class);
                    DoubleCheck.reentrantCheck(this.categoryApi, categoryApi);
                    this.categoryApi = categoryApi;
                }
            }
        }
        return (CategoryApi) categoryApi;
    }

    public final CategoryService provideCategoryRepository() {
        Object categoryRepository = this.categoryRepository;
        if (categoryRepository instanceof MemoizedSentinel) {
            synchronized (categoryRepository) {
                categoryRepository = this.categoryRepository;
                if (categoryRepository instanceof MemoizedSentinel) {
                    // Called while the categoryRepository lock is held, so on first use this also
                    // fills categoryApi and the whole Retrofit chain beneath it.
                    CategoryApi categoryApi = provideCategoryApi();
                    categoryRepository = new CategoryServiceImpl(categoryApi);
                    DoubleCheck.reentrantCheck(this.categoryRepository, categoryRepository);
                    this.categoryRepository = categoryRepository;
                }
            }
        }
        return (CategoryService) categoryRepository;
    }

    public final CoroutineDispatcher provideIoDispatcher() {
        Object ioDispatcher = this.ioDispatcher;
        if (ioDispatcher instanceof MemoizedSentinel) {
            synchronized (ioDispatcher) {
                ioDispatcher = this.ioDispatcher;
                if (ioDispatcher instanceof MemoizedSentinel) {
                    // Dispatchers.getIO is how Java code reads kotlinx's Dispatchers.IO object.
                    ioDispatcher = Dispatchers.getIO();
                    // Fails with a NullPointerException carrying this message if Dispatchers.IO is null at
                    // this point, rather than caching null. A cached null would never match the
                    // placeholder check and would be returned on every later call.
                    Objects.requireNonNull(ioDispatcher, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(this.ioDispatcher, ioDispatcher);
                    this.ioDispatcher = ioDispatcher;
                }
            }
        }
        return (CoroutineDispatcher) ioDispatcher;
    }

    public final SharedPreferences.Editor provideSharedPrefsEditor() {
        Object sharedPrefsEditor = this.sharedPrefsEditor;
        if (sharedPrefsEditor instanceof MemoizedSentinel) {
            synchronized (sharedPrefsEditor) {
                sharedPrefsEditor = this.sharedPrefsEditor;
                if (sharedPrefsEditor instanceof MemoizedSentinel) {
                    SharedPreferences sharedPreferences = provideSharedPreferences();
                    // SharedPreferences.edit() returns a new Editor each time it is called.
                    // Caching this one is what makes all three stores write through a single
                    // Editor.
                    sharedPrefsEditor = sharedPreferences.edit();
                    DoubleCheck.reentrantCheck(this.sharedPrefsEditor, sharedPrefsEditor);
                    this.sharedPrefsEditor = sharedPrefsEditor;
                }
            }
        }
        return (SharedPreferences.Editor) sharedPrefsEditor;
    }

    public final UserHistoryApi provideHistoryApi() {
        Object historyApi = this.historyApi;
        if (historyApi instanceof MemoizedSentinel) {
            synchronized (historyApi) {
                historyApi = this.historyApi;
                if (historyApi instanceof MemoizedSentinel) {
                    Retrofit.Builder retrofitBuilder = provideRetrofitBuilder();
                    // Same pattern as provideCampaignApi, here for UserHistoryApi.
                    historyApi = retrofitBuilder.build().create(UserHistoryApi.class);
                    DoubleCheck.reentrantCheck(this.historyApi, historyApi);
                    this.historyApi = historyApi;
                }
            }
        }
        return (UserHistoryApi) historyApi;
    }

    public final MixpanelAPI provideMixpanel() {
        Object mixpanel = this.mixpanel;
        if (mixpanel instanceof MemoizedSentinel) {
            synchronized (mixpanel) {
                mixpanel = this.mixpanel;
                if (mixpanel instanceof MemoizedSentinel) {
                    // The application context is passed rather than an activity, so the Mixpanel
                    // instance is not tied to any screen.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule);
                    mixpanel = MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN");
                    DoubleCheck.reentrantCheck(this.mixpanel, mixpanel);
                    this.mixpanel = mixpanel;
                }
            }
        }
        return (MixpanelAPI) mixpanel;
    }

    public final OkHttpClient provideOkHttpClient() {
        Object okHttpClient = this.okHttpClient;
        if (okHttpClient instanceof MemoizedSentinel) {
            synchronized (okHttpClient) {
                okHttpClient = this.okHttpClient;
                if (okHttpClient instanceof MemoizedSentinel) {
                    // provideTokenStore runs while the okHttpClient lock is held, so the token
                    // store exists before the client. AuthInterceptor is given the same cached
                    // store instance that the use cases receive.
                    okHttpClient = AppModule.provideOkHttpClient(new AuthInterceptor(provideTokenStore()));
                    DoubleCheck.reentrantCheck(this.okHttpClient, okHttpClient);
                    this.okHttpClient = okHttpClient;
                }
            }
        }
        return (OkHttpClient) okHttpClient;
    }

    public final QuestionApi provideQuestionApi() {
        Object questionApi = this.questionApi;
        if (questionApi instanceof MemoizedSentinel) {
            synchronized (questionApi) {
                questionApi = this.questionApi;
                if (questionApi instanceof MemoizedSentinel) {
                    Retrofit.Builder retrofitBuilder = provideRetrofitBuilder();
                    // Same pattern as provideCampaignApi, here for QuestionApi.
                    questionApi = retrofitBuilder.build().create(QuestionApi.class);
                    DoubleCheck.reentrantCheck(this.questionApi, questionApi);
                    this.questionApi = questionApi;
                }
            }
        }
        return (QuestionApi) questionApi;
    }

    public final RankingApi provideRankApi() {
        Object rankApi = this.rankApi;
        if (rankApi instanceof MemoizedSentinel) {
            synchronized (rankApi) {
                rankApi = this.rankApi;
                if (rankApi instanceof MemoizedSentinel) {
                    Retrofit.Builder retrofitBuilder = provideRetrofitBuilder();
                    // Same pattern as provideCampaignApi, here for RankingApi.
                    rankApi = retrofitBuilder.build().create(RankingApi.class);
                    DoubleCheck.reentrantCheck(this.rankApi, rankApi);
                    this.rankApi = rankApi;
                }
            }
        }
        return (RankingApi) rankApi;
    }

    public final RequestOptions provideRequestOptions() {
        Object requestOptions = this.requestOptions;
        if (requestOptions instanceof MemoizedSentinel) {
            synchronized (requestOptions) {
                requestOptions = this.requestOptions;
                if (requestOptions instanceof MemoizedSentinel) {
                    // shimmer has no provider of its own. It is filled only here, nested inside
                    // the requestOptions lock, so the lock order is always requestOptions then
                    // shimmer.
                    Object shimmer = this.shimmer;
                    if (shimmer instanceof MemoizedSentinel) {
                        synchronized (shimmer) {
                            shimmer = this.shimmer;
                            if (shimmer instanceof MemoizedSentinel) {
                                // AppModule.provideShimmer is called once; its result is cached
                                // even though only this method reads it.
                                shimmer = AppModule.provideShimmer();
                                DoubleCheck.reentrantCheck(this.shimmer, shimmer);
                                this.shimmer = shimmer;
                            }
                        }
                    }
                    // The local is cast because the slot is typed Object. By this point it holds
                    // the built Shimmer, from this call or an earlier one.
                    requestOptions = AppModule.provideRequestOptions((Shimmer) shimmer);
                    DoubleCheck.reentrantCheck(this.requestOptions, requestOptions);
                    this.requestOptions = requestOptions;
                }
            }
        }
        return (RequestOptions) requestOptions;
    }

    public final Retrofit.Builder provideRetrofitBuilder() {
        Object retrofitBuilder = this.retrofitBuilder;
        if (retrofitBuilder instanceof MemoizedSentinel) {
            synchronized (retrofitBuilder) {
                retrofitBuilder = this.retrofitBuilder;
                if (retrofitBuilder instanceof MemoizedSentinel) {
                    // gson is filled only here, nested inside the retrofitBuilder lock, in the
                    // same way as shimmer above.
                    Object gson = this.gson;
                    if (gson instanceof MemoizedSentinel) {
                        synchronized (gson) {
                            gson = this.gson;
                            if (gson instanceof MemoizedSentinel) {
                                gson = AppModule.provideGson();
                                DoubleCheck.reentrantCheck(this.gson, gson);
                                this.gson = gson;
                            }
                        }
                    }
                    // provideOkHttpClient is called after the gson lock is released, but while the
                    // retrofitBuilder lock is still held.
                    retrofitBuilder = AppModule.provideRetrofitBuilder((Gson) gson, provideOkHttpClient());
                    DoubleCheck.reentrantCheck(this.retrofitBuilder, retrofitBuilder);
                    this.retrofitBuilder = retrofitBuilder;
                }
            }
        }
        return (Retrofit.Builder) retrofitBuilder;
    }

    public final SharedPreferences provideSharedPreferences() {
        Object sharedPreferences = this.sharedPreferences;
        if (sharedPreferences instanceof MemoizedSentinel) {
            synchronized (sharedPreferences) {
                sharedPreferences = this.sharedPreferences;
                if (sharedPreferences instanceof MemoizedSentinel) {
                    // Reads the context from the module stored by the constructor.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule);
                    // Token, category and rank stores all read
                    // this one file, so renaming it leaves previously saved values unread.
                    sharedPreferences = context.getSharedPreferences("com.obsavo.commoncoolture.di.APP_PREFERENCES", Context.MODE_PRIVATE);
                    DoubleCheck.reentrantCheck(this.sharedPreferences, sharedPreferences);
                    this.sharedPreferences = sharedPreferences;
                }
            }
        }
        return (SharedPreferences) sharedPreferences;
    }

    public final UserApi provideUserApi() {
        Object userApi = this.userApi;
        if (userApi instanceof MemoizedSentinel) {
            synchronized (userApi) {
                userApi = this.userApi;
                if (userApi instanceof MemoizedSentinel) {
                    Retrofit.Builder retrofitBuilder = provideRetrofitBuilder();
                    // Same pattern as provideCampaignApi, here for UserApi.
                    userApi = retrofitBuilder.build().create(UserApi.class);
                    DoubleCheck.reentrantCheck(this.userApi, userApi);
                    this.userApi = userApi;
                }
            }
        }
        return (UserApi) userApi;
    }

    public final TokenStore provideTokenStore() {
        Object tokenStore = this.tokenStore;
        if (tokenStore instanceof MemoizedSentinel) {
            synchronized (tokenStore) {
                tokenStore = this.tokenStore;
                if (tokenStore instanceof MemoizedSentinel) {
                    // Preferences are fetched before the editor. The editor provider then reuses
                    // the cached preferences rather than fetching them itself.
                    SharedPreferences sharedPreferences = provideSharedPreferences();
                    SharedPreferences.Editor sharedPrefsEditor = provideSharedPrefsEditor();
                    // This is the instance that the auth interceptor and the token-reading
                    // activities and use cases receive.
                    tokenStore = new SharedPrefsTokenStore(sharedPreferences, sharedPrefsEditor);
                    DoubleCheck.reentrantCheck(this.tokenStore, tokenStore);
                    this.tokenStore = tokenStore;
                }
            }
        }
        return (TokenStore) tokenStore;
    }

    /**
     * The application object has no fields injected here, so the method does nothing.
     */
    @Override
    public void inject(App app) {
    }

    /**
     * Holds the slots scoped to one retained component: its lifecycle object and the
     * NavigationEvents shared by activities and view models built under it. Inner classes build
     * activity and view model components that read both this scope and the outer AppComponent.
     */
    public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {

        /**
         * Built by the library's Lifecycle factory on the first call to
         * getActivityRetainedLifecycle.
         */
        public volatile Object activityRetainedLifecycle = new MemoizedSentinel();

        /**
         * One NavigationEvents per retained component, filled by provideNavigationEvents.
         */
        public volatile Object navigationEvents = new MemoizedSentinel();

        public ActivityRetainedComponentImpl(ModuleHolder ignored) {}

        /**
         * MainActivity and QuestionnaireActivity inject this object, and the Main and Questions
         * view models receive it. Both sides hold the same object only when they come from the
         * same retained component.
         */
        public static NavigationEvents provideNavigationEvents(ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            Object navigationEvents = activityRetainedComponentImpl.navigationEvents;
            if (navigationEvents instanceof MemoizedSentinel) {
                synchronized (navigationEvents) {
                    navigationEvents = activityRetainedComponentImpl.navigationEvents;
                    if (navigationEvents instanceof MemoizedSentinel) {
                        // Built with a no-argument constructor. Unlike the app-level slots, each
                        // new retained component starts with a fresh instance.
                        navigationEvents = new NavigationEvents();
                        DoubleCheck.reentrantCheck(activityRetainedComponentImpl.navigationEvents, navigationEvents);
                        activityRetainedComponentImpl.navigationEvents = navigationEvents;
                    }
                }
            }
            return (NavigationEvents) navigationEvents;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Returns a new builder on each call, bound to this retained component through the
            // inner class.
            return new ActivityBuilderImpl(null);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            Object activityRetainedLifecycle = this.activityRetainedLifecycle;
            if (activityRetainedLifecycle instanceof MemoizedSentinel) {
                synchronized (activityRetainedLifecycle) {
                    activityRetainedLifecycle = this.activityRetainedLifecycle;
                    if (activityRetainedLifecycle instanceof MemoizedSentinel) {
                        // Created once here and returned on every later call.
                        activityRetainedLifecycle = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
                        DoubleCheck.reentrantCheck(this.activityRetainedLifecycle, activityRetainedLifecycle);
                        this.activityRetainedLifecycle = activityRetainedLifecycle;
                    }
                }
            }
            return (ActivityRetainedLifecycle) activityRetainedLifecycle;
        }

        /**
         * Each build of ViewModelBuilderImpl creates one of these. It holds five providers keyed
         * by view model class name, and its SwitchingProvider builds each view model from
         * app-level slots and freshly made use cases.
         */
        public final class ViewModelComponentImpl extends ViewModelComponentBase {

            /**
             * Provider slots are filled lazily in getHiltViewModelMap without locking; they start
             * null, not with a placeholder.
             */
            public volatile Provider<LoginViewModel> loginViewModelProvider;

            public volatile Provider<MainViewModel> mainViewModelProvider;

            public volatile Provider<QuestionsViewModel> questionsViewModelProvider;

            public volatile Provider<RegisterViewModel> registerViewModelProvider;

            public volatile Provider<SplashViewModel> splashViewModelProvider;

            public ViewModelComponentImpl(SavedStateHandle ignored) {}

            /**
             * Returns the class-name-to-provider map that the view model factory looks up.
             */
            @Override
            public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
                // These checks are unlocked, so two threads may each create a SwitchingProvider
                // for the same slot. A SwitchingProvider holds only its id, so either one builds
                // the same kind of view model.
                Provider loginViewModel = this.loginViewModelProvider;
                if (loginViewModel == null) {
                    // Id 0 is LoginViewModel. Each id here must match its case number in
                    // SwitchingProvider.get.
                    loginViewModel = new SwitchingProvider<>(0);
                    this.loginViewModelProvider = loginViewModel;
                }
                Provider mainViewModel = this.mainViewModelProvider;
                if (mainViewModel == null) {
                    mainViewModel = new SwitchingProvider<>(1);
                    this.mainViewModelProvider = mainViewModel;
                }
                Provider questionsViewModel = this.questionsViewModelProvider;
                if (questionsViewModel == null) {
                    questionsViewModel = new SwitchingProvider<>(2);
                    this.questionsViewModelProvider = questionsViewModel;
                }
                Provider registerViewModel = this.registerViewModelProvider;
                if (registerViewModel == null) {
                    registerViewModel = new SwitchingProvider<>(3);
                    this.registerViewModelProvider = registerViewModel;
                }
                Provider splashViewModel = this.splashViewModelProvider;
                if (splashViewModel == null) {
                    splashViewModel = new SwitchingProvider<>(4);
                    this.splashViewModelProvider = splashViewModel;
                }
                // Keys sit at even indices, each followed by its provider at the next odd index.
                // The key strings must stay equal to the set built in
                // getHiltInternalFactoryFactory.
                Object[] keysAndValues = {"com.obsavo.commoncoolture.viewmodel.auth.LoginViewModel", loginViewModel,
                        "com.obsavo.commoncoolture.viewmodel.main.MainViewModel", mainViewModel,
                        "com.obsavo.commoncoolture.viewmodel.questionnaire.QuestionsViewModel", questionsViewModel,
                        "com.obsavo.commoncoolture.viewmodel.auth.RegisterViewModel", registerViewModel,
                        "com.obsavo.commoncoolture.viewmodel.splash.SplashViewModel", splashViewModel};
                // Sized for the five key and provider pairs.
                MapBuilder<String, Provider<ViewModel>> viewModelMap = MapBuilder.newMapBuilder(5);
                int entry = 0;
                while (entry < 5) {
                    int keyIndex = entry * 2;
                    Object key = keysAndValues[keyIndex];
                    // keyIndex is always even, so XOR with 1 adds one. For example, entry 2 gives
                    // keyIndex 4, the QuestionsViewModel name, and value index 5, its provider.
                    Object value = keysAndValues[keyIndex ^ 1];
                    viewModelMap.put((String) key, (Provider<ViewModel>) value);
                    entry++;
                }
                // The map holds only providers; no view model is built until a provider's get
                // runs.
                return viewModelMap.build();
            }

            /**
             * Builds a new CampaignRepository on each call, over the cached campaign service and
             * IO dispatcher. Nothing is cached here.
             */
            public final app.repository.CampaignRepository createCampaignUseCase() {
                return new app.repository.CampaignRepository(provideCampaignRepository(AppComponent.this), AppComponent.this.provideIoDispatcher());
            }

            /**
             * Returns a new HistoryRepository on each call. The campaign service is fetched first,
             * outside any lock; the history service is then filled here under its own slot's lock,
             * because no other method provides it.
             */
            public final app.repository.HistoryRepository createHistoryUseCase() {
                CampaignService campaignRepository = provideCampaignRepository(AppComponent.this);
                AppComponent appComponent = AppComponent.this;
                Object historyRepository = appComponent.historyRepository;
                if (historyRepository instanceof MemoizedSentinel) {
                    synchronized (historyRepository) {
                        historyRepository = appComponent.historyRepository;
                        if (historyRepository instanceof MemoizedSentinel) {
                            // Runs while the historyRepository lock is held. On first use this
                            // also fills historyApi and the Retrofit chain.
                            UserHistoryApi historyApi = appComponent.provideHistoryApi();
                            historyRepository = new HistoryServiceImpl(historyApi);
                            DoubleCheck.reentrantCheck(appComponent.historyRepository, historyRepository);
                            appComponent.historyRepository = historyRepository;
                        }
                    }
                }
                // The same dispatcher instance that every use case receives.
                CoroutineDispatcher ioDispatcher = AppComponent.this.provideIoDispatcher();
                return new app.repository.HistoryRepository(campaignRepository, (HistoryService) historyRepository, ioDispatcher);
            }

            /**
             * Builds a new UserRepository on each call. Its four inputs are all cached app-level
             * objects, so any two instances share the same auth, service, token store and
             * dispatcher.
             */
            public final app.repository.UserRepository createUserUseCase() {
                return new app.repository.UserRepository(provideFirebaseAuth(AppComponent.this), provideUserRepository(AppComponent.this),
                        AppComponent.this.provideTokenStore(), AppComponent.this.provideIoDispatcher());
            }

            /**
             * A stateless provider whose only field is the id. Each id maps to one view model
             * class, matching the order used in getHiltViewModelMap.
             */
            public final class SwitchingProvider<T>
                    implements Provider<T> {
                public final int providerId;

                public SwitchingProvider(int providerId) {
                    this.providerId = providerId;
                }

                /**
                 * Builds a new view model on every call. Only inputs taken from cached slots are
                 * shared between instances; use cases from the create methods are new each time.
                 */
                @Override
                public T get() {
                    switch (this.providerId) {
                        case 0: {
                            // Case 0, LoginViewModel: a fresh user use case plus the shared
                            // category store and analytics.
                            app.repository.UserRepository userUseCase = createUserUseCase();
                            CategoryStore categoryStore = provideCategoryStore(getActivityRetainedComponent().getAppComponent());
                            Analytics analytics = provideAnalytics(getActivityRetainedComponent().getAppComponent());
                            return (T) new LoginViewModel(userUseCase, categoryStore, analytics);
                        }
                        case 1: {
                            // Case 1, MainViewModel: inputs are built in argument order, namely
                            // the category use case, history, user, rank and campaign inputs, then
                            // the enclosing retained component's navigation events.
                            AppComponent appComponent = getActivityRetainedComponent().getAppComponent();
                            Object categoriesUseCase = appComponent.categoriesUseCase;
                            if (categoriesUseCase instanceof MemoizedSentinel) {
                                synchronized (categoriesUseCase) {
                                    categoriesUseCase = appComponent.categoriesUseCase;
                                    if (categoriesUseCase instanceof MemoizedSentinel) {
                                        CategoryService categoryRepository = appComponent.provideCategoryRepository();
                                        CoroutineDispatcher ioDispatcher = appComponent.provideIoDispatcher();
                                        categoriesUseCase = new app.repository.CategoryRepository(categoryRepository, ioDispatcher);
                                        DoubleCheck.reentrantCheck(appComponent.categoriesUseCase, categoriesUseCase);
                                        appComponent.categoriesUseCase = categoriesUseCase;
                                    }
                                }
                            }
                            // createHistoryUseCase runs after the categoriesUseCase lock is
                            // released, so the locks of these two slots are never nested.
                            app.repository.HistoryRepository historyUseCase = createHistoryUseCase();
                            app.repository.UserRepository userUseCase = createUserUseCase();
                            Object rankRepository = appComponent.rankRepository;
                            if (rankRepository instanceof MemoizedSentinel) {
                                synchronized (rankRepository) {
                                    rankRepository = appComponent.rankRepository;
                                    if (rankRepository instanceof MemoizedSentinel) {
                                        RankingApi rankApi = appComponent.provideRankApi();
                                        rankRepository = new RankServiceImpl(rankApi);
                                        DoubleCheck.reentrantCheck(appComponent.rankRepository, rankRepository);
                                        appComponent.rankRepository = rankRepository;
                                    }
                                }
                            }
                            RankStore rankStore = provideRankStore(appComponent);
                            CoroutineDispatcher ioDispatcher = appComponent.provideIoDispatcher();
                            // A new RankRepository for each MainViewModel, although its service,
                            // store and dispatcher are shared.
                            app.repository.RankRepository rankUseCase = new app.repository.RankRepository((RankService) rankRepository, rankStore, ioDispatcher);
                            app.repository.CampaignRepository campaignUseCase = createCampaignUseCase();
                            // This returns the same cached store as rankStore above, so the
                            // rank use case and the selector share one instance.
                            RankStore selectorStore = provideRankStore(appComponent);
                            RankTypeSelector rankTypeSelector = new RankTypeSelector(selectorStore);
                            // getActivityRetainedComponent returns the retained component that
                            // created this view model component. This is therefore the same object
                            // held by any activity injected from that retained component.
                            NavigationEvents navigationEvents = provideNavigationEvents(getActivityRetainedComponent());
                            CategoryStore categoryStore = provideCategoryStore(appComponent);
                            Analytics analytics = provideAnalytics(appComponent);
                            return (T) new MainViewModel((app.repository.CategoryRepository) categoriesUseCase, historyUseCase, userUseCase,
                                    rankUseCase, campaignUseCase, rankTypeSelector, navigationEvents, categoryStore, analytics);
                        }
                        case 2: {
                            // Case 2, QuestionsViewModel: the question service slot is filled
                            // here, under its own lock only.
                            AppComponent appComponent = getActivityRetainedComponent().getAppComponent();
                            Object questionRepository = appComponent.questionRepository;
                            if (questionRepository instanceof MemoizedSentinel) {
                                synchronized (questionRepository) {
                                    questionRepository = appComponent.questionRepository;
                                    if (questionRepository instanceof MemoizedSentinel) {
                                        QuestionApi questionApi = appComponent.provideQuestionApi();
                                        questionRepository = new QuestionServiceImpl(questionApi);
                                        DoubleCheck.reentrantCheck(appComponent.questionRepository, questionRepository);
                                        appComponent.questionRepository = questionRepository;
                                    }
                                }
                            }
                            CoroutineDispatcher ioDispatcher = appComponent.provideIoDispatcher();
                            // A new QuestionsRepository for each view model, over the shared
                            // question service.
                            QuestionsRepository questionsRepository = new QuestionsRepository((QuestionService) questionRepository, ioDispatcher);
                            app.repository.HistoryRepository historyUseCase = createHistoryUseCase();
                            app.repository.CampaignRepository campaignUseCase = createCampaignUseCase();
                            // Both objects are built fresh for each QuestionsViewModel rather than
                            // taken from any slot.
                            QuizResultHolder quizResultHolder = new QuizResultHolder();
                            QuestionListState questionListState = new QuestionListState();
                            NavigationEvents navigationEvents = provideNavigationEvents(getActivityRetainedComponent());
                            // The cached preferences object is passed directly; it is the same one
                            // the stores wrap.
                            SharedPreferences sharedPreferences = appComponent.provideSharedPreferences();
                            app.repository.UserRepository userUseCase = createUserUseCase();
                            Analytics analytics = provideAnalytics(appComponent);
                            return (T) new QuestionsViewModel(questionsRepository, historyUseCase, campaignUseCase, quizResultHolder,
                                    questionListState, navigationEvents, sharedPreferences, userUseCase, analytics);
                        }
                        case 3: {
                            // Case 3, RegisterViewModel: the validator slot is filled here and
                            // reused on later calls.
                            AppComponent appComponent = getActivityRetainedComponent().getAppComponent();
                            Object validator = appComponent.validator;
                            if (validator instanceof MemoizedSentinel) {
                                synchronized (validator) {
                                    validator = appComponent.validator;
                                    if (validator instanceof MemoizedSentinel) {
                                        validator = new Validator();
                                        DoubleCheck.reentrantCheck(appComponent.validator, validator);
                                        appComponent.validator = validator;
                                    }
                                }
                            }
                            FirebaseAuth firebaseAuth = provideFirebaseAuth(appComponent);
                            UserService userRepository = provideUserRepository(appComponent);
                            TokenStore tokenStore = appComponent.provideTokenStore();
                            CoroutineDispatcher ioDispatcher = appComponent.provideIoDispatcher();
                            // RegistrationUseCase is built inline on every call and is never
                            // cached.
                            RegistrationUseCase registrationUseCase = new RegistrationUseCase(firebaseAuth, userRepository, tokenStore, ioDispatcher);
                            Analytics analytics = provideAnalytics(appComponent);
                            return (T) new RegisterViewModel((Validator) validator, registrationUseCase, analytics);
                        }
                        case 4: {
                            // Case 4, SplashViewModel: a fresh user use case, plus the shared
                            // token and category stores.
                            app.repository.UserRepository userUseCase = createUserUseCase();
                            TokenStore tokenStore = getActivityRetainedComponent().getAppComponent().provideTokenStore();
                            CategoryStore categoryStore = provideCategoryStore(getActivityRetainedComponent().getAppComponent());
                            return (T) new SplashViewModel(userUseCase, tokenStore, categoryStore);
                        }
                    }
                    // Reached only for an id outside 0 to 4. The error's detail message is the id,
                    // for example 5.
                    throw new AssertionError(this.providerId);
                }
            }

            /**
             * Gives SwitchingProvider the enclosing retained component, which is its path to both
             * the NavigationEvents and the AppComponent.
             */
            final ActivityRetainedComponentImpl getActivityRetainedComponent() {
                return ActivityRetainedComponentImpl.this;
            }
        }

        /**
         * Collects the SavedStateHandle before build. Each build returns a new
         * ViewModelComponentImpl, so providers and their unlocked slots are not shared between
         * builds.
         */
        public final class ViewModelBuilderImpl implements ViewModelComponentBuilder {

            public SavedStateHandle savedStateHandle;

            public ViewModelBuilderImpl(ModuleHolder ignored) {
            }

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                // Returns this so that calls can be chained before build.
                this.savedStateHandle = handle;
                return this;
            }

            @Override
            public ViewModelComponent build() {
                return new ViewModelComponentImpl(savedStateHandle);
            }
        }

        /**
         * Injects activity fields and supplies the view model factory. Here getAppComponent
         * resolves to the enclosing retained component's method, so it returns the outer
         * AppComponent.
         */
        public final class ActivityComponentImpl extends ActivityComponentBase {

            public ActivityComponentImpl(Activity activity) {}

            @Override
            public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                // The Application comes from the context module. A null value fails on the next
                // line with a NullPointerException rather than later inside the factory.
                Application applicationContext = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.this.applicationContextModule);
                Objects.requireNonNull(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
                // These five names must match the keys in getHiltViewModelMap exactly.
                Set<String> viewModelKeys = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("com.obsavo.commoncoolture.viewmodel.auth.LoginViewModel",
                        "com.obsavo.commoncoolture.viewmodel.main.MainViewModel",
                        "com.obsavo.commoncoolture.viewmodel.questionnaire.QuestionsViewModel",
                        "com.obsavo.commoncoolture.viewmodel.auth.RegisterViewModel",
                        "com.obsavo.commoncoolture.viewmodel.splash.SplashViewModel")));
                // A new ViewModelBuilderImpl on each call. It belongs to the enclosing retained
                // component, so the view models it builds share that component's NavigationEvents.
                ViewModelBuilderImpl viewModelBuilder = new ViewModelBuilderImpl(null);
                // A new factory object on each call. Empty sets are passed for the last two
                // arguments; the key set and builder above are what tie the factory to this
                // component's providers.
                return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(applicationContext, viewModelKeys, viewModelBuilder, Collections.emptySet(), Collections.emptySet());
            }

            @Override
            public void inject(MainActivity activity) {
                provideFirebaseAuth(getAppComponent());
                // The token store is assigned to a field named appPreferences. It is the same
                // instance the auth interceptor uses.
                activity.appPreferences = getAppComponent().provideTokenStore();
                activity.navigationDispatcher = provideNavigationEvents(ActivityRetainedComponentImpl.this);
            }

            @Override
            public void injectQuestionnaireActivity(QuestionnaireActivity activity) {
                // QuestionnaireActivity receives the FirebaseAuth, token store and navigation
                // events directly, each from its cached slot.
                activity.firebaseAuth = provideFirebaseAuth(getAppComponent());
                activity.tokenStore = getAppComponent().provideTokenStore();
                activity.navigationDispatcher = provideNavigationEvents(ActivityRetainedComponentImpl.this);
            }

            @Override
            public FragmentComponentBuilder fragmentComponentBuilder() {
                // Returns a new builder on each call, bound to this activity component.
                return new FragmentBuilderImpl(null);
            }

            @Override
            public void injectSplashActivity(SplashActivity activity) {

            }

            @Override
            public void inject(AuthActivity activity) {

            }

            /**
             * A per-fragment component whose inject methods copy cached app-level objects into
             * fragment fields. It keeps no slots of its own.
             */
            public final class FragmentComponentImpl
                    extends FragmentComponentBase {

                public FragmentComponentImpl(Fragment ignoredFragment) {

                }

                @Override
                public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                    // Fragments use their activity's factory, so a fragment's view models come
                    // from the same five keys and the same retained component.
                    return ActivityComponentImpl.this.getHiltInternalFactoryFactory();
                }

                @Override
                public void inject(CategoriesFragment fragment) {
                    // The same cached RequestOptions that the Glide manager uses as its defaults.
                    fragment.requestOptions = getAppComponent().provideRequestOptions();
                }

                @Override
                public void injectQuestionnaireFragment(QuestionnaireFragment fragment) {
                    fragment.categoryStore = provideCategoryStore(getAppComponent());
                    // The shared Glide manager; the quiz result fragment receives this same
                    // instance.
                    fragment.imageLoader = provideGlideRequestManager(getAppComponent());
                }

                @Override
                public void injectQuizResultFragment(QuizResultFragment fragment) {
                    fragment.imageLoader = provideGlideRequestManager(getAppComponent());
                }

                @Override
                public void inject(ProfileFragment fragment) {
                    fragment.requestOptions = getAppComponent().provideRequestOptions();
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
                    implements FragmentComponentBuilder {

                /**
                 * Set by fragment() and read once by build.
                 */
                public Fragment fragment;

                public FragmentBuilderImpl(ModuleHolder ignored) {
                }

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    // Each build creates a new fragment component.
                    return new FragmentComponentImpl(fragment);
                }
            }
        }

        public final class ActivityBuilderImpl implements ActivityComponentBuilder {

            /**
             * Set by activity() and read once by build.
             */
            public Activity activity;

            public ActivityBuilderImpl(ModuleHolder ignored) {
            }

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponent build() {
                // Each build creates a new activity component under this retained component.
                return new ActivityComponentImpl(activity);
            }
        }

        /**
         * Gives inner components the AppComponent this retained component was built from.
         */
        final AppComponent getAppComponent() {
            return AppComponent.this;
        }
    }

    /**
     * The ModuleHolder argument is ignored; retainedComponentBuilder passes null.
     */
    public final class ActivityRetainedBuilderImpl implements ActivityRetainedComponentBuilder {
        public ActivityRetainedBuilderImpl(ModuleHolder ignored) {
        }

        @Override
        public ActivityRetainedComponent build() {
            // Passes null for the module holder. The new component starts with both of its slots
            // unfilled.
            return new ActivityRetainedComponentImpl(null);
        }
    }
}
