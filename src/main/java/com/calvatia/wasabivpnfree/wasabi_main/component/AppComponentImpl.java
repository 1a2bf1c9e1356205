/*
 * Builds the app's dependency graph on Dagger and dagger.android. Builder.build() creates the
 * default modules, requires an Application and constructs the component, whose initialize wires
 * every provider once. Component-wide objects such as the API service, credentials store and
 * analytics sit behind caching providers and are read through the getters, while the component
 * itself reaches members injectors through appComponentProvider. Ten activity classes map to
 * builder providers, and the dispatching activity injector builds a fresh subcomponent for each
 * activity it injects. The auth screen's subcomponent adds its own three-fragment map and a
 * presenter that its fragment subcomponents share.
 */
package com.calvatia.wasabivpnfree.wasabi_main.component;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;

import com.calvatia.wasabivpnfree.LaunchVPN;
import com.calvatia.wasabivpnfree.LaunchVPN_MembersInjector;
import com.calvatia.wasabivpnfree.core.ICSOpenVPNApplication;
import com.calvatia.wasabivpnfree.core.ICSOpenVPNApplication_MembersInjector;
import com.calvatia.wasabivpnfree.wasabi_main.api.ApiService;
import com.calvatia.wasabivpnfree.wasabi_main.api.ApiServiceFactory;
import com.calvatia.wasabivpnfree.wasabi_main.api.ApiServiceMembersInjector;
import com.calvatia.wasabivpnfree.wasabi_main.api.GrpcChannelFactory;
import com.calvatia.wasabivpnfree.wasabi_main.api.GrpcChannelProvider;
import com.calvatia.wasabivpnfree.wasabi_main.api.SessionState;
import com.calvatia.wasabivpnfree.wasabi_main.api.SessionStateFactory;
import com.calvatia.wasabivpnfree.wasabi_main.api.SslSocketFactoryFactory;
import com.calvatia.wasabivpnfree.wasabi_main.app.ConfigImporter;
import com.calvatia.wasabivpnfree.wasabi_main.app.ConfigImporterFactory;
import com.calvatia.wasabivpnfree.wasabi_main.screens.about.WasabiActivityAbout;
import com.calvatia.wasabivpnfree.wasabi_main.screens.about.WasabiActivityAboutMembersInjector;
import com.calvatia.wasabivpnfree.wasabi_main.screens.buyplan.BuyPlan;
import com.calvatia.wasabivpnfree.wasabi_main.screens.buyplan.BuyPlan_MembersInjector;
import com.calvatia.wasabivpnfree.wasabi_main.screens.connect.WasabiConnectActivity;
import com.calvatia.wasabivpnfree.wasabi_main.screens.connect.WasabiConnectActivity_MembersInjector;
import com.calvatia.wasabivpnfree.wasabi_main.screens.feedback.WasabiFeedbackActivity;
import com.calvatia.wasabivpnfree.wasabi_main.screens.feedback.WasabiFeedbackActivity_MembersInjector;
import com.calvatia.wasabivpnfree.wasabi_main.screens.info.InfoActivity;
import com.calvatia.wasabivpnfree.wasabi_main.screens.info.InfoActivityMembersInjector;
import com.calvatia.wasabivpnfree.wasabi_main.screens.langSelect.LangSelect;
import com.calvatia.wasabivpnfree.wasabi_main.screens.langSelect.LangSelectMembersInjector;
import com.calvatia.wasabivpnfree.wasabi_main.screens.login.AuthFragmentLoginSubcomponent;
import com.calvatia.wasabivpnfree.wasabi_main.screens.login.AuthFragmentRegisterSubcomponent;
import com.calvatia.wasabivpnfree.wasabi_main.screens.login.AuthFragmentResetSubcomponent;
import com.calvatia.wasabivpnfree.wasabi_main.screens.login.AuthScreenActivity;
import com.calvatia.wasabivpnfree.wasabi_main.screens.login.AuthScreenActivity_MembersInjector;
import com.calvatia.wasabivpnfree.wasabi_main.screens.login.AuthScreenContract;
import com.calvatia.wasabivpnfree.wasabi_main.screens.login.AuthScreenFragmentLogin;
import com.calvatia.wasabivpnfree.wasabi_main.screens.login.AuthScreenFragmentLogin_MembersInjector;
import com.calvatia.wasabivpnfree.wasabi_main.screens.login.AuthScreenFragmentRegister;
import com.calvatia.wasabivpnfree.wasabi_main.screens.login.AuthScreenFragmentRegister_MembersInjector;
import com.calvatia.wasabivpnfree.wasabi_main.screens.login.AuthScreenFragmentReset;
import com.calvatia.wasabivpnfree.wasabi_main.screens.login.AuthScreenFragmentReset_MembersInjector;
import com.calvatia.wasabivpnfree.wasabi_main.screens.login.AuthScreenModule_ProvideAuthHelperFactory;
import com.calvatia.wasabivpnfree.wasabi_main.screens.login.LoginPresenter;
import com.calvatia.wasabivpnfree.wasabi_main.screens.login.LoginPresenterFactory;
import com.calvatia.wasabivpnfree.wasabi_main.screens.server_select.ServerAdapter;
import com.calvatia.wasabivpnfree.wasabi_main.screens.server_select.ServerAdapterFactory;
import com.calvatia.wasabivpnfree.wasabi_main.screens.server_select.ServerAdapterMembersInjector;
import com.calvatia.wasabivpnfree.wasabi_main.screens.server_select.WasabiServerSelect;
import com.calvatia.wasabivpnfree.wasabi_main.screens.server_select.WasabiServerSelect_MembersInjector;
import com.calvatia.wasabivpnfree.wasabi_main.screens.status.ActivityStatus;
import com.calvatia.wasabivpnfree.wasabi_main.screens.status.ActivityStatus_MembersInjector;
import com.calvatia.wasabivpnfree.wasabi_main.utils.BusHolder;
import com.calvatia.wasabivpnfree.wasabi_main.utils.CredentialsStore;
import com.calvatia.wasabivpnfree.wasabi_main.utils.CredentialsStoreFactory;

import io.grpc.ManagedChannel;

import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

/** Application dependency graph with the injectors of its activities and auth fragments. */
public final class AppComponentImpl implements AppComponent {
  /**
   * Assigned in initialize from the five dispatching providers; only inject(ICSOpenVPNApplication)
   * applies it.
   */
  private dagger.MembersInjector<ICSOpenVPNApplication> vpnApplicationInjector;
  /**
   * Hands out this component itself. Most members injectors below take it as a dependency, so the
   * objects they inject are tied to the same AppComponentImpl that holds their providers.
   */
  private javax.inject.Provider<AppComponent> appComponentProvider;

  private dagger.MembersInjector<ApiService> apiServiceMembersInjector;
  private javax.inject.Provider<SessionState> sessionStateProvider;
  private javax.inject.Provider<Application> applicationProvider;
  private javax.inject.Provider<Context> contextProvider;
  private javax.inject.Provider<SSLSocketFactory> sslSocketFactoryProvider;
  /**
   * Supplies the String that GrpcChannelFactory receives next to the socket factory. It comes from
   * apiModule and the context, and nothing here caches it, so each get() asks ServerUrlProvider
   * again.
   */
  private javax.inject.Provider<String> hostProvider;
  private javax.inject.Provider<ManagedChannel> grpcChannelProvider;
  private javax.inject.Provider<ApiService> apiServiceProvider;
  private javax.inject.Provider<CredentialsStore> credentialsStoreProvider;
  private javax.inject.Provider<ConfigImporter> configImporterProvider;
  private javax.inject.Provider<ServerUrlStore> serverUrlStoreProvider;
  /**
   * Each service from here down has a members injector built over appComponentProvider, which its
   * factory receives, and a provider that wraps that factory in DoubleCheck or SingleCheck so its
   * getter returns a cached instance.
   */
  private dagger.MembersInjector<AnalyticsTracker> analyticsTrackerMembersInjector;
  private javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;
  private dagger.MembersInjector<RatePromptController> ratePromptMembersInjector;
  private javax.inject.Provider<RatePromptController> ratePromptProvider;
  private dagger.MembersInjector<AdsManager> adsManagerMembersInjector;
  private javax.inject.Provider<AdsManager> adsManagerProvider;
  private dagger.MembersInjector<PollingServerObservable> pollingServerObservableMembersInjector;
  private javax.inject.Provider<PollingServerObservable> pollingServerObservableProvider;
  /**
   * Each activity has two fields. This one provides its concrete injector builder; the next holds
   * the same provider object, cast for use as an AndroidInjector.Factory provider in the activity
   * map.
   */
  private javax.inject.Provider<AuthActivityInjectorHolder.AuthActivityInjector.AuthActivityInjectorBuilder>
      authActivityInjectorBuilderProvider;

  /**
   * Same object as authActivityInjectorBuilderProvider, viewed through a raw cast so it fits the
   * map's value type.
   */
  private javax.inject.Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> authActivityInjectorProvider;

  private javax.inject.Provider<ServerSelectActivityInjectorHolder.ServerSelectActivityInjector
          .ServerSelectActivityInjectorBuilder>
      serverSelectActivityInjectorBuilderProvider;

  private javax.inject.Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> serverSelectActivityInjectorProvider;
  private javax.inject.Provider<FeedbackActivityInjectorHolder.FeedbackActivityInjector
          .FeedbackActivityInjectorBuilder>
      feedbackActivityInjectorBuilderProvider;

  private javax.inject.Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> feedbackActivityInjectorProvider;
  private javax.inject.Provider<ConnectActivityInjectorHolder.ConnectActivityInjector
          .ConnectActivityInjectorBuilder>
      connectActivityInjectorBuilderProvider;

  private javax.inject.Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> connectActivityInjectorProvider;
  private javax.inject.Provider<BuyPlanActivityInjectorHolder.BuyPlanActivityInjector
          .BuyPlanActivityInjectorBuilder>
      buyPlanActivityInjectorBuilderProvider;

  private javax.inject.Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> buyPlanActivityInjectorProvider;
  private javax.inject.Provider<StatusActivityInjectorHolder.StatusActivityInjector
          .StatusActivityInjectorBuilder>
      activityStatusInjectorBuilderProvider;

  private javax.inject.Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> activityStatusInjectorProvider;
  private javax.inject.Provider<AboutActivityInjectorHolder.AboutActivityInjector.AboutActivityInjectorBuilder>
      aboutActivityInjectorBuilderProvider;

  private javax.inject.Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> aboutActivityInjectorProvider;
  private javax.inject.Provider<LaunchVpnInjectorHolder.LaunchVpnInjector.LaunchVpnInjectorBuilder>
      launchVpnInjectorBuilderProvider;

  private javax.inject.Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> launchVpnInjectorProvider;
  private javax.inject.Provider<InfoActivityInjectorHolder.InfoActivityInjector.InfoActivityInjectorBuilder>
      infoActivityInjectorBuilderProvider;

  private javax.inject.Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> infoActivityInjectorProvider;
  private javax.inject.Provider<LangSelectActivityInjectorHolder.LangSelectActivityInjector
          .LangSelectActivityInjectorBuilder>
      langSelectActivityInjectorBuilderProvider;

  private javax.inject.Provider<dagger.android.AndroidInjector.Factory<? extends Activity>> langSelectActivityInjectorProvider;
  /**
   * Built once in initialize with ten entries, one per activity subcomponent. The dispatching
   * activity injector reads it to find the factory for an activity's class.
   */
  private javax.inject.Provider<Map<Class<? extends Activity>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<? extends Activity>>>>
      activityInjectorMapProvider;

  private javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider;
  private javax.inject.Provider<dagger.android.DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;
  /**
   * Raw-typed, unlike its neighbours. It holds an android.app Fragment dispatching injector over
   * an empty map, and it goes both to the application injector and to every activity subcomponent
   * except the LangSelect one.
   */
  private javax.inject.Provider fragmentInjectorProvider;
  private javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Service>> serviceInjectorProvider;
  private javax.inject.Provider<dagger.android.DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider;

  /**
   * Private, so only Builder.build() creates a component, passing itself. The assert runs only
   * when assertions are enabled. All wiring is finished before the constructor returns.
   */
  private AppComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a new Builder on each call. The Application must be set with withApplication or
   * application before build(), which throws otherwise.
   */
  public static AppComponent.AppComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Order matters wherever a provider takes another field when it is created: a field still
   * unassigned at that point would be captured as null. So the activity builder providers come
   * before the map, the map before the dispatching activity injector, the five dispatching
   * injectors before vpnApplicationInjector, and appComponentProvider and contextProvider before
   * their users. Subcomponents read outer fields such as fragmentInjectorProvider only when built,
   * and nothing in this method calls a builder provider's get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // get() returns a new builder on every call, so each injected activity gets its own builder and
    // subcomponent. The same holds for all ten activity entries below.
    this.authActivityInjectorBuilderProvider =
        new dagger.internal.Factory<AuthActivityInjectorHolder.AuthActivityInjector.AuthActivityInjectorBuilder>() {
          @Override
          public AuthActivityInjectorHolder.AuthActivityInjector.AuthActivityInjectorBuilder
              get() {
            return new AuthScreenSubcomponentBuilder();
          }
        };
    // The raw cast skips the generic check. This field is the very builder provider above, viewed
    // as a factory provider: the map stores this view, and get() through it still returns a new
    // AuthScreenSubcomponentBuilder.
    this.authActivityInjectorProvider =
        (javax.inject.Provider) authActivityInjectorBuilderProvider;
    this.serverSelectActivityInjectorBuilderProvider =
        new dagger.internal.Factory<ServerSelectActivityInjectorHolder.ServerSelectActivityInjector.ServerSelectActivityInjectorBuilder>() {
          @Override
          public ServerSelectActivityInjectorHolder.ServerSelectActivityInjector
                  .ServerSelectActivityInjectorBuilder
              get() {
            return new ServerSelectSubcomponentBuilder();
          }
        };
    this.serverSelectActivityInjectorProvider =
        (javax.inject.Provider) serverSelectActivityInjectorBuilderProvider;
    this.feedbackActivityInjectorBuilderProvider =
        new dagger.internal.Factory<FeedbackActivityInjectorHolder.FeedbackActivityInjector.FeedbackActivityInjectorBuilder>() {
          @Override
          public FeedbackActivityInjectorHolder.FeedbackActivityInjector
                  .FeedbackActivityInjectorBuilder
              get() {
            return new FeedbackSubcomponentBuilder();
          }
        };
    this.feedbackActivityInjectorProvider =
        (javax.inject.Provider) feedbackActivityInjectorBuilderProvider;
    this.connectActivityInjectorBuilderProvider =
        new dagger.internal.Factory<ConnectActivityInjectorHolder.ConnectActivityInjector.ConnectActivityInjectorBuilder>() {
          @Override
          public ConnectActivityInjectorHolder.ConnectActivityInjector
                  .ConnectActivityInjectorBuilder
              get() {
            return new ConnectSubcomponentBuilder();
          }
        };
    this.connectActivityInjectorProvider =
        (javax.inject.Provider) connectActivityInjectorBuilderProvider;
    this.buyPlanActivityInjectorBuilderProvider =
        new dagger.internal.Factory<BuyPlanActivityInjectorHolder.BuyPlanActivityInjector.BuyPlanActivityInjectorBuilder>() {
          @Override
          public BuyPlanActivityInjectorHolder.BuyPlanActivityInjector
                  .BuyPlanActivityInjectorBuilder
              get() {
            return new BuyPlanSubcomponentBuilder();
          }
        };
    this.buyPlanActivityInjectorProvider =
        (javax.inject.Provider) buyPlanActivityInjectorBuilderProvider;
    this.activityStatusInjectorBuilderProvider =
        new dagger.internal.Factory<StatusActivityInjectorHolder.StatusActivityInjector.StatusActivityInjectorBuilder>() {
          @Override
          public StatusActivityInjectorHolder.StatusActivityInjector.StatusActivityInjectorBuilder
              get() {
            return new ActivityStatusSubcomponentBuilder();
          }
        };
    this.activityStatusInjectorProvider =
        (javax.inject.Provider) activityStatusInjectorBuilderProvider;
    this.aboutActivityInjectorBuilderProvider =
        new dagger.internal.Factory<AboutActivityInjectorHolder.AboutActivityInjector.AboutActivityInjectorBuilder>() {
          @Override
          public AboutActivityInjectorHolder.AboutActivityInjector.AboutActivityInjectorBuilder
              get() {
            return new AboutSubcomponentBuilder();
          }
        };
    this.aboutActivityInjectorProvider =
        (javax.inject.Provider) aboutActivityInjectorBuilderProvider;
    // LaunchVPN lives outside the screens packages but is registered the same way; its
    // subcomponent gives it no support-fragment injector.
    this.launchVpnInjectorBuilderProvider =
        new dagger.internal.Factory<LaunchVpnInjectorHolder.LaunchVpnInjector.LaunchVpnInjectorBuilder>() {
          @Override
          public LaunchVpnInjectorHolder.LaunchVpnInjector.LaunchVpnInjectorBuilder get() {
            return new LaunchVpnSubcomponentBuilder();
          }
        };
    this.launchVpnInjectorProvider =
        (javax.inject.Provider) launchVpnInjectorBuilderProvider;
    this.infoActivityInjectorBuilderProvider =
        new dagger.internal.Factory<InfoActivityInjectorHolder.InfoActivityInjector.InfoActivityInjectorBuilder>() {
          @Override
          public InfoActivityInjectorHolder.InfoActivityInjector.InfoActivityInjectorBuilder get() {
            return new InfoSubcomponentBuilder();
          }
        };
    this.infoActivityInjectorProvider =
        (javax.inject.Provider) infoActivityInjectorBuilderProvider;
    this.langSelectActivityInjectorBuilderProvider =
        new dagger.internal.Factory<LangSelectActivityInjectorHolder.LangSelectActivityInjector.LangSelectActivityInjectorBuilder>() {
          @Override
          public LangSelectActivityInjectorHolder.LangSelectActivityInjector
                  .LangSelectActivityInjectorBuilder
              get() {
            return new LangSelectSubcomponentBuilder();
          }
        };
    this.langSelectActivityInjectorProvider =
        (javax.inject.Provider) langSelectActivityInjectorBuilderProvider;
    // Each activity class is mapped to the factory of its own injector.
    this.activityInjectorMapProvider =
        dagger.internal.MapProviderFactory.<Class<? extends Activity>, dagger.android.AndroidInjector.Factory<? extends Activity>>builder(10)
          .put(AuthScreenActivity.class, authActivityInjectorProvider)
          .put(WasabiServerSelect.class, serverSelectActivityInjectorProvider)
          .put(WasabiFeedbackActivity.class, feedbackActivityInjectorProvider)
          .put(WasabiConnectActivity.class, connectActivityInjectorProvider)
          .put(BuyPlan.class, buyPlanActivityInjectorProvider)
          .put(ActivityStatus.class, activityStatusInjectorProvider)
          .put(WasabiActivityAbout.class, aboutActivityInjectorProvider)
          .put(LaunchVPN.class,launchVpnInjectorProvider)
          .put(InfoActivity.class,infoActivityInjectorProvider)
          .put(LangSelect.class,langSelectActivityInjectorProvider)

          .build();

    // When asked to inject an activity, this looks up the factory by the activity's class and
    // takes a new builder from that provider. The builder seeds the activity, builds a
    // subcomponent and injects through it. A class with no entry among the ten has no factory to
    // find.
    this.dispatchingActivityInjectorProvider =
        dagger.android.DispatchingAndroidInjector_Factory.create(activityInjectorMapProvider);
    // Broadcast receivers, fragments, services and content providers have no injectors.
    this.broadcastReceiverInjectorProvider = dagger.android.DispatchingAndroidInjector_Factory.create(
        dagger.internal.MapProviderFactory.<Class<? extends BroadcastReceiver>, dagger.android.AndroidInjector.Factory<? extends BroadcastReceiver>>empty());
    // Same empty-map pattern as the receiver, service and content provider injectors. It differs
    // from them in being stored raw and in being read by the activity subcomponents as well as by
    // the application injector.
    this.fragmentInjectorProvider = dagger.android.DispatchingAndroidInjector_Factory.create(
        dagger.internal.MapProviderFactory.<Class<? extends Fragment>, dagger.android.AndroidInjector.Factory<? extends Fragment>>empty());
    this.serviceInjectorProvider = dagger.android.DispatchingAndroidInjector_Factory.create(
        dagger.internal.MapProviderFactory.<Class<? extends Service>, dagger.android.AndroidInjector.Factory<? extends Service>>empty());
    this.contentProviderInjectorProvider = dagger.android.DispatchingAndroidInjector_Factory.create(
        dagger.internal.MapProviderFactory.<Class<? extends ContentProvider>, dagger.android.AndroidInjector.Factory<? extends ContentProvider>>empty());
    // The argument order must match ICSOpenVPNApplication_MembersInjector.create: activities,
    // broadcast receivers, fragments, services, then content providers. Because
    // fragmentInjectorProvider is raw, putting it in the wrong position would still compile.
    this.vpnApplicationInjector =
        ICSOpenVPNApplication_MembersInjector.create(
            dispatchingActivityInjectorProvider,
            broadcastReceiverInjectorProvider,
            fragmentInjectorProvider,
            serviceInjectorProvider,
            contentProviderInjectorProvider);
    // InstanceFactory returns this same component on every get(). It is assigned after
    // vpnApplicationInjector, which does not take it, and before the first members injector that
    // does.
    this.appComponentProvider = dagger.internal.InstanceFactory.create(this);
    this.apiServiceMembersInjector = ApiServiceMembersInjector.create(appComponentProvider);
    // DoubleCheck makes SessionState a lazily created single instance for this component. Among
    // the providers shown, only ApiServiceFactory receives it.
    this.sessionStateProvider = dagger.internal.DoubleCheck.provider(SessionStateFactory.create());
    // builder.application is non-null here, because build() throws before calling the constructor
    // when it is unset.
    this.applicationProvider = dagger.internal.InstanceFactory.create(builder.application);
    // The raw cast lets the Application provider serve as the Context provider. getContext() and
    // every factory taking contextProvider therefore receive the Application itself.
    this.contextProvider = (javax.inject.Provider) applicationProvider;
    // Not cached: each get() calls SslSocketFactoryFactory with the networkModule from build() and
    // the application context.
    this.sslSocketFactoryProvider =
        SslSocketFactoryFactory.create(builder.networkModule, contextProvider);
    // apiModule is the same ServerUrlStore instance that serverUrlStoreProvider later receives, so
    // the host and getServerUrlStore() draw on one module.
    this.hostProvider = ServerUrlProvider.create(builder.apiModule, contextProvider);
    // Also uncached. It combines the socket-factory and host providers and is read by
    // ApiServiceFactory, whose result is cached next.
    this.grpcChannelProvider =
        GrpcChannelFactory.create(builder.networkModule, sslSocketFactoryProvider, hostProvider);
    // DoubleCheck caches the first ApiService, so getApiService() returns one instance per
    // component. The factory receives the members injector, the session state and the channel
    // provider.
    this.apiServiceProvider =
        dagger.internal.DoubleCheck.provider(
            ApiServiceFactory.create(
                apiServiceMembersInjector, sessionStateProvider, grpcChannelProvider));
    // Cached with DoubleCheck over a factory that takes only the context, so getCredentialsStore()
    // returns one instance per component.
    this.credentialsStoreProvider = dagger.internal.DoubleCheck.provider(CredentialsStoreFactory.create(contextProvider));
    // Same pattern as the credentials store: one ConfigImporter per component, created on the
    // first getConfigImporter().
    this.configImporterProvider = dagger.internal.DoubleCheck.provider(ConfigImporterFactory.create(contextProvider));
    // Uses the apiModule instance created in build(); getServerUrlStore() hands out what this
    // provider returns.
    this.serverUrlStoreProvider = ServerUrlStoreProvider.create(builder.apiModule);
    // The analytics factory that follows takes the same Application twice, once as Context and
    // once as Application, along with this members injector.
    this.analyticsTrackerMembersInjector = AnalyticsTrackerMembersInjector.create(appComponentProvider);
    this.analyticsTrackerProvider =
        dagger.internal.DoubleCheck.provider(
            AnalyticsTrackerFactory.create(
                analyticsTrackerMembersInjector, contextProvider, applicationProvider));
    // SingleCheck, used two lines below, caches its first result without locking. If two threads
    // call getRatePrompt() for the first time at once, each may build an instance. The DoubleCheck
    // providers around it lock on first creation.
    this.ratePromptMembersInjector = RatePromptControllerMembersInjector.create(appComponentProvider);
    // Wrapped by SingleCheck, unlike the DoubleCheck wrapper used by the neighbouring providers. Keep
    // that difference in mind when editing this line.
    this.ratePromptProvider = dagger.internal.SingleCheck.provider(RatePromptControllerProvider.create(ratePromptMembersInjector));

    this.adsManagerMembersInjector = AdsManagerMembersInjector.create(appComponentProvider);
    // Cached with DoubleCheck; the factory receives only its members injector and the context.
    this.adsManagerProvider =
            dagger.internal.DoubleCheck.provider(
                    AdsManagerFactory.create(
                            adsManagerMembersInjector, contextProvider));

    // StateMembersInjector supplies the members injector for PollingServerObservable from the
    // component, and PollingObservableProvider, wrapped in DoubleCheck on the next statement,
    // receives it.
    this.pollingServerObservableMembersInjector = StateMembersInjector.create(appComponentProvider);
        // getPollingServerObservable() returns what this provider hands out.
        this.pollingServerObservableProvider = dagger.internal.DoubleCheck.provider(PollingObservableProvider.create(pollingServerObservableMembersInjector));
  }

  /**
   * The first call creates the ApiService, with its session state and gRPC channel, through the
   * cached provider; later calls return that one.
   */
  @Override
  public ApiService getApiService() {
    return apiServiceProvider.get();
  }

  /**
   * Hands the application to vpnApplicationInjector, which was created from the five dispatching
   * injector providers.
   */
  @Override
  public void inject(ICSOpenVPNApplication application) {
    vpnApplicationInjector.injectMembers(application);
  }

  /**
   * Returns the cached CredentialsStore, created with the application context on the first call.
   */
  @Override
  public CredentialsStore getCredentialsStore() {
    return credentialsStoreProvider.get();
  }

  /**
   * Returns the cached ConfigImporter, created with the application context on the first call.
   */
  @Override
  public ConfigImporter getConfigImporter() {
    return configImporterProvider.get();
  }

  /**
   * Returns the Application given to the Builder, through the cast provider.
   */
  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  /**
   * No DoubleCheck or SingleCheck wraps this provider, unlike the other service getters here.
   */
  @Override
  public ServerUrlStore getServerUrlStore() {
    return serverUrlStoreProvider.get();
  }

  /**
   * The first call builds the tracker through AnalyticsTrackerFactory; later calls return the same
   * one.
   */
  @Override
  public AnalyticsTracker getAnalytics() {
    return analyticsTrackerProvider.get();
  }

  /**
   * Cached by SingleCheck, so repeat calls from one thread return one instance.
   */
  @Override
  public RatePromptController getRatePrompt() {
    return ratePromptProvider.get();
  }

  /**
   * Returns the AdsManager cached by DoubleCheck, built on the first call with the context.
   */
  @Override
  public AdsManager getAdsManager() {
    return adsManagerProvider.get();
  }

  /**
   * The first call builds the observable through PollingObservableProvider; later calls return
   * that instance.
   */
  @Override
  public PollingServerObservable getPollingServerObservable() {
    return pollingServerObservableProvider.get();
  }

  /**
   * builder() returns a new instance of this class. It collects the Application and creates the
   * two modules when build() runs.
   */
  private static final class Builder implements AppComponent.AppComponentBuilder {
    /**
     * No setter exists for this field or for apiModule, so build() creates both with their
     * no-argument constructors the first time it runs.
     */
    private GrpcChannelProvider networkModule;
    private ServerUrlStore apiModule;
    /**
     * Required: build() throws IllegalStateException while it is null.
     */
    private Application application;

    /**
     * Delegates to application(), which returns the concrete Builder type instead of the interface.
     */
    @Override
    public AppComponent.AppComponentBuilder withApplication(Application application) {
      return application(application);
    }

    /**
     * A second build() on the same Builder reuses the two modules set by the first call, yet
     * returns a new component with its own cached instances.
     */
    @Override
    public AppComponent build() {
      // The modules are created before the Application check, so a build() that throws still
      // leaves them assigned.
      if (networkModule == null) {
        this.networkModule = new GrpcChannelProvider();
      }
      if (apiModule == null) {
        this.apiModule = new ServerUrlStore();
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // The constructor runs initialize immediately, so the returned component is fully wired.
      return new AppComponentImpl(this);
    }

    /**
     * checkNotNull wraps the argument before it is stored; build() still checks the field for null.
     */
    public Builder application(Application application) {
      // Preconditions.checkNotNull throws NullPointerException for null, so a null Application
      // fails here, before build() runs its own check.
      this.application = dagger.internal.Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * build() throws IllegalStateException unless seedInstance() came first. The stored activity is
   * used only for that check; LaunchVpnSubcomponentImpl never reads it.
   */
  private final class LaunchVpnSubcomponentBuilder
      extends LaunchVpnInjectorHolder.LaunchVpnInjector.LaunchVpnInjectorBuilder {
    private LaunchVPN launchVpn;

    @Override
    public LaunchVpnInjectorHolder.LaunchVpnInjector build() {
      if (launchVpn == null) {
        throw new IllegalStateException(LaunchVPN.class.getCanonicalName() + " must be set");
      }
      return new LaunchVpnSubcomponentImpl(this);
    }

    /**
     * Rejects null with a NullPointerException. A second call replaces the stored activity.
     */
    @Override
    public void seedInstance(LaunchVPN vpn) {
      this.launchVpn = dagger.internal.Preconditions.checkNotNull(vpn);
    }
  }

  /**
   * Injects LaunchVPN with the android.app fragment injector and the component. Unlike most
   * activity subcomponents, it creates no support-fragment injector.
   */
  private final class LaunchVpnSubcomponentImpl
      implements LaunchVpnInjectorHolder.LaunchVpnInjector {
    private dagger.MembersInjector<LaunchVPN> launchVpnMembersInjector;

    private LaunchVpnSubcomponentImpl(LaunchVpnSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    /**
     * The outer fields it reads are already assigned, because this subcomponent is built only
     * after the outer initialize has returned.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LaunchVpnSubcomponentBuilder builder) {
      this.launchVpnMembersInjector =
          LaunchVPN_MembersInjector.create(fragmentInjectorProvider, appComponentProvider);
    }

    /**
     * The dispatching activity injector calls this right after build(), with the activity that
     * seedInstance received.
     */
    @Override
    public void inject(LaunchVPN vpn) {
      launchVpnMembersInjector.injectMembers(vpn);
    }
  }

  /**
   * Like the other activity builders: set the activity with seedInstance(), then call build(), which
   * throws when it is unset.
   */
  private final class InfoSubcomponentBuilder
          extends InfoActivityInjectorHolder.InfoActivityInjector.InfoActivityInjectorBuilder {
    private InfoActivity infoActivity;

    @Override
    public InfoActivityInjectorHolder.InfoActivityInjector build() {
      if (infoActivity == null) {
        throw new IllegalStateException(InfoActivity.class.getCanonicalName() + " must be set");
      }
      return new InfoSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(InfoActivity activity) {
      this.infoActivity = dagger.internal.Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injects InfoActivity with a support-fragment injector of its own, the shared android.app
   * fragment injector and the component.
   */
  private final class InfoSubcomponentImpl
          implements InfoActivityInjectorHolder.InfoActivityInjector {
    private dagger.MembersInjector<InfoActivity> infoActivityMembersInjector;
    /**
     * Raw-typed and held per subcomponent instance, so it is not shared with other activities.
     */
    private javax.inject.Provider supportFragmentInjectorProvider;

    private InfoSubcomponentImpl(InfoSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final InfoSubcomponentBuilder builder) {
      // A support-library fragment injector over an empty map, so
      // no support fragment class is registered for this activity. android.app fragments go
      // through the outer fragmentInjectorProvider.
      this.supportFragmentInjectorProvider =
              dagger.android.DispatchingAndroidInjector_Factory.create(dagger.internal.MapProviderFactory.<Class<? extends android.support.v4.app.Fragment>,
                      dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>empty());

      // The argument order must match InfoActivityMembersInjector.create: support fragments,
      // android.app fragments, then the component.
      this.infoActivityMembersInjector =
              InfoActivityMembersInjector.create(
                      supportFragmentInjectorProvider,
                      fragmentInjectorProvider,
                      appComponentProvider);
    }

    /**
     * Applies the three providers from initialize to the activity.
     */
    @Override
    public void inject(InfoActivity activity) {
      infoActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * seedInstance() must come before build(); the stored LangSelect is used only for the null check.
   */
  private final class LangSelectSubcomponentBuilder
      extends LangSelectActivityInjectorHolder.LangSelectActivityInjector
          .LangSelectActivityInjectorBuilder {
    private LangSelect langSelect;

    @Override
    public LangSelectActivityInjectorHolder.LangSelectActivityInjector build() {
      if (langSelect == null) {
        throw new IllegalStateException(LangSelect.class.getCanonicalName() + " must be set");
      }
      return new LangSelectSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LangSelect activity) {
      this.langSelect = dagger.internal.Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injects LangSelect with the component alone. It is the only activity subcomponent that
   * receives neither fragment injector.
   */
  private final class LangSelectSubcomponentImpl
      implements LangSelectActivityInjectorHolder.LangSelectActivityInjector {
    private dagger.MembersInjector<LangSelect> langSelectMembersInjector;

    private LangSelectSubcomponentImpl(LangSelectSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LangSelectSubcomponentBuilder builder) {
      // Takes appComponentProvider from the enclosing component, so LangSelect gets the same
      // component the getters serve.
      this.langSelectMembersInjector =
              LangSelectMembersInjector.create(appComponentProvider);
    }

    @Override
    public void inject(LangSelect activity) {
      // Delegates to the single members injector built in initialize.
      langSelectMembersInjector.injectMembers(activity);
    }
  }



  /**
   * build() throws when no WasabiActivityAbout was set, as with the other activity builders.
   */
  private final class AboutSubcomponentBuilder
      extends AboutActivityInjectorHolder.AboutActivityInjector.AboutActivityInjectorBuilder {
    private WasabiActivityAbout wasabiActivityAbout;

    @Override
    public AboutActivityInjectorHolder.AboutActivityInjector build() {
      if (wasabiActivityAbout == null) {
        throw new IllegalStateException(
            WasabiActivityAbout.class.getCanonicalName() + " must be set");
      }
      return new AboutSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WasabiActivityAbout about) {
      this.wasabiActivityAbout = dagger.internal.Preconditions.checkNotNull(about);
    }
  }

  /**
   * Same shape as the Info subcomponent: an empty support-fragment injector, the shared
   * android.app fragment injector and the component, passed in that order.
   */
  private final class AboutSubcomponentImpl
      implements AboutActivityInjectorHolder.AboutActivityInjector {
    private dagger.MembersInjector<WasabiActivityAbout> aboutMembersInjector;
    private javax.inject.Provider supportFragmentInjectorProvider;

    private AboutSubcomponentImpl(AboutSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AboutSubcomponentBuilder builder) {
      // With an empty map, no support fragment hosted by this activity has an injector registered
      // here.
      this.supportFragmentInjectorProvider =
          dagger.android.DispatchingAndroidInjector_Factory.create(dagger.internal.MapProviderFactory.<Class<? extends android.support.v4.app.Fragment>,
              dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>empty());

      this.aboutMembersInjector =
          WasabiActivityAboutMembersInjector.create(
              supportFragmentInjectorProvider,
              fragmentInjectorProvider,
              appComponentProvider);
    }

    @Override
    public void inject(WasabiActivityAbout activity) {
      // Applies the support-fragment injector, the android.app fragment injector and the component
      // to the activity.
      aboutMembersInjector.injectMembers(activity);
    }
  }

  /**
   * build() throws unless seedInstance() was given an ActivityStatus first.
   */
  private final class ActivityStatusSubcomponentBuilder
      extends StatusActivityInjectorHolder.StatusActivityInjector
          .StatusActivityInjectorBuilder {
    private ActivityStatus activityStatus;

    @Override
    public StatusActivityInjectorHolder.StatusActivityInjector build() {
      if (activityStatus == null) {
        throw new IllegalStateException(ActivityStatus.class.getCanonicalName() + " must be set");
      }
      return new ActivityStatusSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ActivityStatus status) {
      this.activityStatus = dagger.internal.Preconditions.checkNotNull(status);
    }
  }

  /**
   * The Info shape again: an empty support-fragment injector, the shared android.app one and the
   * component.
   */
  private final class ActivityStatusSubcomponentImpl
      implements StatusActivityInjectorHolder.StatusActivityInjector {
    private dagger.MembersInjector<ActivityStatus> activityStatusMembersInjector;
    /**
     * Typed, unlike the raw fields in the Info, About and BuyPlan subcomponents, so the compiler
     * checks what is assigned here.
     */
    private javax.inject.Provider<dagger.android.DispatchingAndroidInjector<android.support.v4.app.Fragment>> supportFragmentInjectorProvider;

    private ActivityStatusSubcomponentImpl(ActivityStatusSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityStatusSubcomponentBuilder builder) {
      this.supportFragmentInjectorProvider =
          dagger.android.DispatchingAndroidInjector_Factory.create(dagger.internal.MapProviderFactory.<Class<? extends android.support.v4.app.Fragment>,
              dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>empty());

      // The argument order must match ActivityStatus_MembersInjector.create: support fragments,
      // android.app fragments, then the component.
      this.activityStatusMembersInjector =
          ActivityStatus_MembersInjector.create(
              supportFragmentInjectorProvider,
              fragmentInjectorProvider,
              appComponentProvider);
    }

    @Override
    public void inject(ActivityStatus activity) {
      activityStatusMembersInjector.injectMembers(activity);
    }
  }

  /**
   * build() throws unless seedInstance() was given a BuyPlan first.
   */
  private final class BuyPlanSubcomponentBuilder
      extends BuyPlanActivityInjectorHolder.BuyPlanActivityInjector
          .BuyPlanActivityInjectorBuilder {
    private BuyPlan buyPlan;

    @Override
    public BuyPlanActivityInjectorHolder.BuyPlanActivityInjector build() {
      if (buyPlan == null) {
        throw new IllegalStateException(BuyPlan.class.getCanonicalName() + " must be set");
      }
      return new BuyPlanSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BuyPlan buyPlan) {
      this.buyPlan = dagger.internal.Preconditions.checkNotNull(buyPlan);
    }
  }

  /**
   * Injects BuyPlan with its own empty support-fragment injector, the shared android.app fragment
   * injector and the component.
   */
  private final class BuyPlanSubcomponentImpl
      implements BuyPlanActivityInjectorHolder.BuyPlanActivityInjector {
    private dagger.MembersInjector<BuyPlan> buyPlanMembersInjector;
    /**
     * Raw-typed; it holds the DispatchingAndroidInjector factory over the empty map built in
     * initialize.
     */
    private javax.inject.Provider supportFragmentInjectorProvider;

    private BuyPlanSubcomponentImpl(BuyPlanSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BuyPlanSubcomponentBuilder builder) {
      this.supportFragmentInjectorProvider =
          dagger.android.DispatchingAndroidInjector_Factory.create(dagger.internal.MapProviderFactory.<Class<? extends android.support.v4.app.Fragment>,
              dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>empty());
      this.buyPlanMembersInjector =
          BuyPlan_MembersInjector.create(
              supportFragmentInjectorProvider,
              fragmentInjectorProvider,
              appComponentProvider);
    }

    @Override
    public void inject(BuyPlan activity) {
      buyPlanMembersInjector.injectMembers(activity);
    }
  }

  /**
   * build() throws unless seedInstance() was given a WasabiConnectActivity first.
   */
  private final class ConnectSubcomponentBuilder
      extends ConnectActivityInjectorHolder.ConnectActivityInjector
          .ConnectActivityInjectorBuilder {
    private WasabiConnectActivity wasabiConnectActivity;

    @Override
    public ConnectActivityInjectorHolder.ConnectActivityInjector build() {
      if (wasabiConnectActivity == null) {
        throw new IllegalStateException(
            WasabiConnectActivity.class.getCanonicalName() + " must be set");
      }
      return new ConnectSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WasabiConnectActivity activity) {
      this.wasabiConnectActivity = dagger.internal.Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injects WasabiConnectActivity with the same three providers as the Info shape, its
   * support-fragment injector typed.
   */
  private final class ConnectSubcomponentImpl
      implements ConnectActivityInjectorHolder.ConnectActivityInjector {
    private dagger.MembersInjector<WasabiConnectActivity> connectMembersInjector;
    private javax.inject.Provider<dagger.android.DispatchingAndroidInjector<android.support.v4.app.Fragment>> supportFragmentInjectorProvider;

    private ConnectSubcomponentImpl(ConnectSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ConnectSubcomponentBuilder builder) {
      // An empty map again, so a support fragment inside the connect activity has no registered
      // injector here.
      this.supportFragmentInjectorProvider =
          dagger.android.DispatchingAndroidInjector_Factory.create(dagger.internal.MapProviderFactory.<Class<? extends android.support.v4.app.Fragment>,
              dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>empty());

      this.connectMembersInjector =
          WasabiConnectActivity_MembersInjector.create(
              supportFragmentInjectorProvider,
              fragmentInjectorProvider,
              appComponentProvider);
    }

    @Override
    public void inject(WasabiConnectActivity activity) {
      connectMembersInjector.injectMembers(activity);
    }
  }

  /**
   * build() throws unless seedInstance() was given a WasabiFeedbackActivity first.
   */
  private final class FeedbackSubcomponentBuilder
      extends FeedbackActivityInjectorHolder.FeedbackActivityInjector
          .FeedbackActivityInjectorBuilder {
    private WasabiFeedbackActivity wasabiFeedbackActivity;

    @Override
    public FeedbackActivityInjectorHolder.FeedbackActivityInjector build() {
      if (wasabiFeedbackActivity == null) {
        throw new IllegalStateException(
            WasabiFeedbackActivity.class.getCanonicalName() + " must be set");
      }
      return new FeedbackSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WasabiFeedbackActivity feedback) {
      this.wasabiFeedbackActivity = dagger.internal.Preconditions.checkNotNull(feedback);
    }
  }

  /**
   * Injects WasabiFeedbackActivity with an empty support-fragment injector, the android.app
   * fragment injector and the component.
   */
  private final class FeedbackSubcomponentImpl
      implements FeedbackActivityInjectorHolder.FeedbackActivityInjector {
    private dagger.MembersInjector<WasabiFeedbackActivity> feedbackMembersInjector;
    private javax.inject.Provider<dagger.android.DispatchingAndroidInjector<android.support.v4.app.Fragment>> supportFragmentInjectorProvider;

    private FeedbackSubcomponentImpl(FeedbackSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FeedbackSubcomponentBuilder builder) {
      this.supportFragmentInjectorProvider =
          dagger.android.DispatchingAndroidInjector_Factory.create(dagger.internal.MapProviderFactory.<Class<? extends android.support.v4.app.Fragment>,
              dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>empty());
      // The argument order must match WasabiFeedbackActivity_MembersInjector.create, the same
      // order the other screen injectors use.
      this.feedbackMembersInjector =
          WasabiFeedbackActivity_MembersInjector.create(
              supportFragmentInjectorProvider,
              fragmentInjectorProvider,
              appComponentProvider);
    }

    @Override
    public void inject(WasabiFeedbackActivity activity) {
      feedbackMembersInjector.injectMembers(activity);
    }
  }

  /**
   * build() throws unless seedInstance() was given a WasabiServerSelect first.
   */
  private final class ServerSelectSubcomponentBuilder
      extends ServerSelectActivityInjectorHolder.ServerSelectActivityInjector
          .ServerSelectActivityInjectorBuilder {
    private WasabiServerSelect wasabiServerSelect;

    @Override
    public ServerSelectActivityInjectorHolder.ServerSelectActivityInjector build() {
      if (wasabiServerSelect == null) {
        throw new IllegalStateException(
            WasabiServerSelect.class.getCanonicalName() + " must be set");
      }
      return new ServerSelectSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WasabiServerSelect activity) {
      this.wasabiServerSelect = dagger.internal.Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Adds a ServerAdapter provider to the usual three providers for WasabiServerSelect.
   */
  private final class ServerSelectSubcomponentImpl
      implements ServerSelectActivityInjectorHolder.ServerSelectActivityInjector {
    private dagger.MembersInjector<WasabiServerSelect> wasabiServerSelectMembersInjector;
    private javax.inject.Provider<dagger.android.DispatchingAndroidInjector<android.support.v4.app.Fragment>> supportFragmentInjectorProvider;
    /**
     * Injects the component into each ServerAdapter the factory creates.
     */
    private dagger.MembersInjector<ServerAdapter> serverAdapterMembersInjector;
    /**
     * Unscoped: no DoubleCheck wraps it, so each get() goes to ServerAdapterFactory.
     */
    private javax.inject.Provider<ServerAdapter> serverAdapterProvider;

    private ServerSelectSubcomponentImpl(ServerSelectSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ServerSelectSubcomponentBuilder builder) {
      this.supportFragmentInjectorProvider =
          dagger.android.DispatchingAndroidInjector_Factory.create(dagger.internal.MapProviderFactory.<Class<? extends android.support.v4.app.Fragment>,
              dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>empty());
      // The adapter's members injector must exist before the adapter factory that takes it, and
      // both before the activity's members injector, which receives serverAdapterProvider.
      this.serverAdapterMembersInjector = ServerAdapterMembersInjector.create(appComponentProvider);
      this.serverAdapterProvider = ServerAdapterFactory.create(serverAdapterMembersInjector);
      // The fourth argument, after the two fragment injectors and the component, is the adapter
      // provider.
      this.wasabiServerSelectMembersInjector =
          WasabiServerSelect_MembersInjector.create(
              supportFragmentInjectorProvider,
              fragmentInjectorProvider,
              appComponentProvider,
              serverAdapterProvider);
    }

    @Override
    public void inject(WasabiServerSelect activity) {
      wasabiServerSelectMembersInjector.injectMembers(activity);
    }
  }

  /**
   * The activity set here is read later by AuthScreenSubcomponentImpl.initialize, so the null
   * check in build() is what keeps activityProvider non-null.
   */
  private final class AuthScreenSubcomponentBuilder
      extends AuthActivityInjectorHolder.AuthActivityInjector.AuthActivityInjectorBuilder {
    private AuthScreenActivity authScreenActivity;

    @Override
    public AuthActivityInjectorHolder.AuthActivityInjector build() {
      if (authScreenActivity == null) {
        throw new IllegalStateException(
            AuthScreenActivity.class.getCanonicalName() + " must be set");
      }
      return new AuthScreenSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AuthScreenActivity authActivity) {
      this.authScreenActivity = dagger.internal.Preconditions.checkNotNull(authActivity);
    }
  }

  /**
   * Holds the auth screen's graph for the one activity it was built for: a three-fragment
   * dispatching injector, one presenter and one bus. Its inner fragment subcomponents reuse the
   * presenter and the fragment injector.
   */
  private final class AuthScreenSubcomponentImpl
      implements AuthActivityInjectorHolder.AuthActivityInjector {
    private dagger.MembersInjector<AuthScreenActivity> authScreenActivityMembersInjector;
    /**
     * As at activity level, each fragment has a builder-provider field and, right after it, the
     * same provider cast for the fragment map.
     */
    private javax.inject.Provider<AuthFragmentLoginSubcomponent.Builder.AuthFragmentLoginSubcomponentBuilder>
        loginFragmentBuilderProvider;

    private javax.inject.Provider<dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>> loginFragmentInjectorProvider;
    private javax.inject.Provider<AuthFragmentRegisterSubcomponent.Builder.AuthFragmentRegisterSubcomponentBuilder>
        registerFragmentBuilderProvider;

    private javax.inject.Provider<dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
        registerFragmentInjectorProvider;
    private javax.inject.Provider<AuthFragmentResetSubcomponent.Builder.AuthFragmentResetSubcomponentBuilder>
        resetFragmentBuilderProvider;

    private javax.inject.Provider<dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>> resetFragmentInjectorProvider;
    /**
     * Resolves to three entries, mapping the login, register and reset fragment classes to their
     * builder providers.
     */
    private javax.inject.Provider<Map<Class<? extends android.support.v4.app.Fragment>,
            javax.inject.Provider<dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>>
        fragmentInjectorMapProvider;

    private javax.inject.Provider<dagger.android.DispatchingAndroidInjector<android.support.v4.app.Fragment>> supportFragmentInjectorProvider;
    /**
     * Unscoped; it creates a LoginPresenter from the component and is read only through
     * authPresenterProvider.
     */
    private javax.inject.Provider<LoginPresenter> loginPresenterProvider;
    /**
     * The AuthPresenter handed to the activity and to all three fragment subcomponents.
     */
    private javax.inject.Provider<AuthScreenContract.AuthPresenter> authPresenterProvider;
    /**
     * Returns the seeded AuthScreenActivity; among the providers shown, only busProvider reads it.
     */
    private javax.inject.Provider<AuthScreenActivity> activityProvider;
    /**
     * Cached, so each subcomponent creates its Bus once, from its activity.
     */
    private javax.inject.Provider<BusHolder.Bus> busProvider;

    private AuthScreenSubcomponentImpl(AuthScreenSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    /**
     * The three fragment builder providers must be assigned before the fragment map, and the map
     * before supportFragmentInjectorProvider. The fragment subcomponents read supportFragmentInjectorProvider and
     * authPresenterProvider from this instance.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AuthScreenSubcomponentBuilder builder) {
      // As with the activity entries in the outer initialize, get() returns a new fragment builder
      // on each call, so each fragment injected gets its own subcomponent.
      this.loginFragmentBuilderProvider =
          new dagger.internal.Factory<AuthFragmentLoginSubcomponent.Builder.AuthFragmentLoginSubcomponentBuilder>() {
            @Override
            public AuthFragmentLoginSubcomponent.Builder.AuthFragmentLoginSubcomponentBuilder
                get() {
              return new LoginFragmentSubcomponentBuilder();
            }
          };
      // Raw cast of the builder provider above, so the fragment map can hold it as a factory
      // provider.
      this.loginFragmentInjectorProvider =
          (javax.inject.Provider) loginFragmentBuilderProvider;
      this.registerFragmentBuilderProvider =
          new dagger.internal
                  .Factory<
                      AuthFragmentRegisterSubcomponent.Builder
                          .AuthFragmentRegisterSubcomponentBuilder>() {
            @Override
            public AuthFragmentRegisterSubcomponent.Builder
                    .AuthFragmentRegisterSubcomponentBuilder
                get() {
              return new RegisterFragmentSubcomponentBuilder();
            }
          };
      this.registerFragmentInjectorProvider =
          (javax.inject.Provider) registerFragmentBuilderProvider;
      this.resetFragmentBuilderProvider =
          new dagger.internal.Factory<
              AuthFragmentResetSubcomponent.Builder.AuthFragmentResetSubcomponentBuilder>() {
            @Override
            public AuthFragmentResetSubcomponent.Builder.AuthFragmentResetSubcomponentBuilder
                get() {
              return new ResetFragmentSubcomponentBuilder();
            }
          };
      this.resetFragmentInjectorProvider =
          (javax.inject.Provider) resetFragmentBuilderProvider;

      // Each auth fragment class is mapped to the factory of its own injector.
      this.fragmentInjectorMapProvider =
          dagger.internal.MapProviderFactory.<Class<? extends android.support.v4.app.Fragment>, dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
                  builder(3)
              .put(AuthScreenFragmentLogin.class, loginFragmentInjectorProvider)
              .put(AuthScreenFragmentRegister.class, registerFragmentInjectorProvider)
              .put(AuthScreenFragmentReset.class, resetFragmentInjectorProvider)
              .build();

      // Looks up a fragment's factory by its class in the three-entry map. It is injected into the
      // activity and also passed to each fragment subcomponent.
      this.supportFragmentInjectorProvider = dagger.android.DispatchingAndroidInjector_Factory.create(fragmentInjectorMapProvider);

      // Takes only the component; each get() on it creates a new presenter.
      this.loginPresenterProvider =
          LoginPresenterFactory.create(
              appComponentProvider);
      // DoubleCheck over the raw-cast login provider: the first get(), from the activity or a
      // fragment, creates the presenter, and every later get() on this subcomponent returns it.
      this.authPresenterProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider) loginPresenterProvider);
      // Reads the activity stored by the builder; build() has already rejected a null one.
      this.activityProvider = dagger.internal.InstanceFactory.create(builder.authScreenActivity);
      // AuthScreenModule_ProvideAuthHelperFactory receives the activity provider, and DoubleCheck
      // keeps the first Bus it returns.
      this.busProvider =
          dagger.internal.DoubleCheck.provider(AuthScreenModule_ProvideAuthHelperFactory.create(activityProvider));
      // Argument order must match AuthScreenActivity_MembersInjector.create: the support-fragment
      // injector, the android.app fragment injector, the component, the presenter, then the
      // bus.
      this.authScreenActivityMembersInjector =
          AuthScreenActivity_MembersInjector.create(
              supportFragmentInjectorProvider,
              fragmentInjectorProvider,
              appComponentProvider,
              authPresenterProvider,
              busProvider);
    }

    @Override
    public void inject(AuthScreenActivity authActivity) {
      // Applies the five providers to the activity. Fragment subcomponents are created later, when
      // supportFragmentInjectorProvider is asked to inject one of the three fragments.
      authScreenActivityMembersInjector.injectMembers(authActivity);
    }

    /**
     * Injects AuthScreenFragmentReset with the parent's supportFragmentInjectorProvider and
     * authPresenterProvider; nothing from its own builder is read.
     */
    private final class ResetFragmentSubcomponentImpl
        implements AuthFragmentResetSubcomponent.Builder {
      /**
       * Built from the enclosing subcomponent's fields, so a reset fragment receives the same
       * presenter instance as its activity.
       */
      private dagger.MembersInjector<AuthScreenFragmentReset> resetFragmentMembersInjector;

      private ResetFragmentSubcomponentImpl(ResetFragmentSubcomponentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ResetFragmentSubcomponentBuilder builder) {
        // Argument order: the support-fragment dispatching injector, then the presenter.
        this.resetFragmentMembersInjector =
            AuthScreenFragmentReset_MembersInjector.create(
                supportFragmentInjectorProvider, authPresenterProvider);
      }

      @Override
      public void inject(AuthScreenFragmentReset fragment) {
        // Delegates to the members injector from initialize.
        resetFragmentMembersInjector.injectMembers(fragment);
      }
    }

    /**
     * build() throws unless seedInstance() was given an AuthScreenFragmentReset first.
     */
    private final class ResetFragmentSubcomponentBuilder
        extends AuthFragmentResetSubcomponent.Builder
            .AuthFragmentResetSubcomponentBuilder {
      private AuthScreenFragmentReset authScreenFragmentReset;

      /**
       * Returns the subcomponent typed as AuthFragmentResetSubcomponent.Builder, which
       * ResetFragmentSubcomponentImpl implements.
       */
      @Override
      public AuthFragmentResetSubcomponent.Builder build() {
        if (authScreenFragmentReset == null) {
          throw new IllegalStateException(
              AuthScreenFragmentReset.class.getCanonicalName() + " must be set");
        }
        return new ResetFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AuthScreenFragmentReset fragment) {
        // Rejects null with a NullPointerException. The stored fragment is used only by the check
        // in build().
        this.authScreenFragmentReset = dagger.internal.Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injects AuthScreenFragmentRegister from the enclosing subcomponent's support-fragment
     * injector and presenter; its builder's field is not read.
     */
    private final class RegisterFragmentSubcomponentImpl
        implements AuthFragmentRegisterSubcomponent.Builder {
      private dagger.MembersInjector<AuthScreenFragmentRegister> registerFragmentMembersInjector;

      private RegisterFragmentSubcomponentImpl(RegisterFragmentSubcomponentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final RegisterFragmentSubcomponentBuilder builder) {
        // Argument order: the support-fragment dispatching injector, then the presenter.
        this.registerFragmentMembersInjector =
            AuthScreenFragmentRegister_MembersInjector.create(
                supportFragmentInjectorProvider, authPresenterProvider);
      }

      @Override
      public void inject(AuthScreenFragmentRegister fragment) {
        // Delegates to the members injector from initialize.
        registerFragmentMembersInjector.injectMembers(fragment);
      }
    }

    /**
     * build() throws unless seedInstance() was given an AuthScreenFragmentRegister first.
     */
    private final class RegisterFragmentSubcomponentBuilder
        extends AuthFragmentRegisterSubcomponent.Builder
            .AuthFragmentRegisterSubcomponentBuilder {
      private AuthScreenFragmentRegister authScreenFragmentRegister;

      /**
       * Returns the subcomponent typed as AuthFragmentRegisterSubcomponent.Builder, which
       * RegisterFragmentSubcomponentImpl implements.
       */
      @Override
      public AuthFragmentRegisterSubcomponent.Builder build() {
        if (authScreenFragmentRegister == null) {
          throw new IllegalStateException(
              AuthScreenFragmentRegister.class.getCanonicalName() + " must be set");
        }
        return new RegisterFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AuthScreenFragmentRegister fragment) {
        // Rejects null with a NullPointerException before the fragment is stored.
        this.authScreenFragmentRegister = dagger.internal.Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injects AuthScreenFragmentLogin from the enclosing subcomponent's support-fragment injector
     * and cached presenter, so login, register, reset and the activity all share one presenter.
     */
    private final class LoginFragmentSubcomponentImpl implements AuthFragmentLoginSubcomponent.Builder {
      private dagger.MembersInjector<AuthScreenFragmentLogin> loginFragmentMembersInjector;

      private LoginFragmentSubcomponentImpl(LoginFragmentSubcomponentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final LoginFragmentSubcomponentBuilder builder) {
        // Argument order: the support-fragment dispatching injector, then the presenter.
        this.loginFragmentMembersInjector =
            AuthScreenFragmentLogin_MembersInjector.create(
                supportFragmentInjectorProvider, authPresenterProvider);
      }

      @Override
      public void inject(AuthScreenFragmentLogin fragment) {
        // Delegates to the members injector from initialize.
        loginFragmentMembersInjector.injectMembers(fragment);
      }
    }

    /**
     * build() throws unless seedInstance() was given an AuthScreenFragmentLogin first.
     */
    private final class LoginFragmentSubcomponentBuilder
        extends AuthFragmentLoginSubcomponent.Builder.AuthFragmentLoginSubcomponentBuilder {
      private AuthScreenFragmentLogin authScreenFragmentLogin;

      /**
       * Returns the subcomponent typed as AuthFragmentLoginSubcomponent.Builder, which
       * LoginFragmentSubcomponentImpl implements.
       */
      @Override
      public AuthFragmentLoginSubcomponent.Builder build() {
        if (authScreenFragmentLogin == null) {
          throw new IllegalStateException(
              AuthScreenFragmentLogin.class.getCanonicalName() + " must be set");
        }
        return new LoginFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AuthScreenFragmentLogin fragment) {
        // Rejects null with a NullPointerException. A second call replaces the stored fragment.
        this.authScreenFragmentLogin = dagger.internal.Preconditions.checkNotNull(fragment);
      }
    }
  }
}
