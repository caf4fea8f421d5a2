package app.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import app.context.createModule
import app.courier.di.createCourierFeature
import app.notifications.batching.MessageBatcher
import app.platform.SoundPlayer
import app.platform.TimeProvider
import app.session.BaseSessionConnection
import app.ui.callbacks.ConfigAwareComponent
import app.session.SessionConnection
import app.session.SessionStore
import bh.c_2
import container.DiContainer
import org.kodein.di.LazyDI
import eh.v_2
import gh.d_2
import gh.r_2
import map.MarkerLabelFactory
import mocklocation.MockLocationInterceptor
import orderpanel.OrderPanel
import orderpanel.OrderStateView
import timer.TimerController
import ua.com.evrivel.uklondriver.App
import kotlinx.coroutines.CoroutineDispatcher

// Extension property to create DataStore
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "EvrivelDataStorePreferences")

// DI modules imported by the application container
private val appScope = c_2.h_2("app") { AppModule.CoreBindings(this) }
/**
 * The label passed to c_2.h_2 does not name the object configured in its block: "providers" runs
 * RepositoryModule, "repository" runs ServiceBindings, and most scopes below mismatch the same way.
 * Search by the call inside the block, not by the label.
 */
private val providersScope =
    c_2.h_2("providers") { AppModule.RepositoryModule(this) }
private val repositoryScope =
    c_2.h_2("repository") { AppModule.ServiceBindings(this) }
private val usecasesScope =
    c_2.h_2("usecases") { AppModule.DataModule(this) }
private val managerScope =
    c_2.h_2("manager") { FeatureBindingsModule.registerFeatureBindings(this) }
private val networkScope =
    c_2.h_2("network") { AppModule.networkModule(this) }
private val apiScope = c_2.h_2("api") { ApiBindings(this) }
private val preferencesScope =
    c_2.h_2("preferences") { AppModule.preferencesModule(this) }
private val presentersScope = c_2.h_2(
    "presenters",
) { ServicesModule(DiContainer.Builder(this)) }
private val viewModelsScope =
    c_2.h_2("view-models") { ScreenBindings.configure(this) }
private val coroutineDispatchersScope =
    c_2.h_2("coroutine-dispatchers") { DispatcherModule.registerDispatchers(this) }
private val coroutineScopesScope =
    c_2.h_2("coroutine-scopes") { AppModule.CoroutineScopeBindings(this) }
private val brarotroScope =
    c_2.h_2("brarotro") { CoreBindingsModule.registerCoreBindings(this) }
private val dataScope =
    c_2.h_2("data") { ModuleRegistration.defineModules(this) }
private val dataSourceSectionsScope = c_2.h_2(
    "data-source-sections",
) { RegistrationBlock(this) }
private val tcpPacketProcessorsScope =
    c_2.h_2("tcp-packet-processors") { BindingsModule(this) }

// Resolves the coroutine dispatcher bound under the "main" tag
private fun bh.o_2.createMainDispatcher(): CoroutineDispatcher {
    // This helper and the two below differ only in the tag string. It must match, character for
    // character, the tag under which the dispatcher was bound, since a misspelt tag is simply a
    // different string.
    return c()
        .d(
            d_2(
                r_2.d(object :
                    gh.o_2<CoroutineDispatcher>() {}.a()),
                CoroutineDispatcher::class.java,
            ),
            "main",
        )
}

// Resolves the coroutine dispatcher bound under the "io" tag
private fun bh.o_2.createIoDispatcher(): CoroutineDispatcher {
    return c()
        .d(
            d_2(
                r_2.d(object :
                    gh.o_2<CoroutineDispatcher>() {}.a()),
                CoroutineDispatcher::class.java,
            ),
            "io",
        )
}

// Resolves the coroutine dispatcher bound under the "default" tag
private fun bh.o_2.createDefaultDispatcher(): CoroutineDispatcher {
    return c()
        .d(
            d_2(
                r_2.d(object :
                    gh.o_2<CoroutineDispatcher>() {}.a()),
                CoroutineDispatcher::class.java,
            ),
            "default",
        )
}

private val nullableResponseConverterHolder = AppModule.NullableResponseConverterFactory()

// The build type is compared against the debug and QA build types
internal fun isDebugOrQaBuild(): Boolean = "release".equals("debug", ignoreCase = true) ||
    "release".equals("qa", ignoreCase = true)

/**
 * Builds the lazily initialised dependency injection container for the application.
 *
 * The container imports the Android and context modules, the modules declared in this file
 * (network, preferences, repositories, etc.) and the courier feature module, and binds the
 * socket, session, order panel and timer dependencies.
 *
 * @param app The main [App] instance, providing the application context.
 * @return The lazily initialised DI container.
 */
internal fun createAppDiModule(app: App): LazyDI = c_2.d {
    b(ch.e_2.a(app))
    b(createModule(app))
    // The scopes are passed to b in an order that differs from their declaration order;
    // brarotroScope follows repositoryScope here. A private scope declared above reaches the
    // container only through a call in this list, so adding a scope means adding both the
    // declaration and a call here.
    b(appScope)
    b(providersScope)
    b(repositoryScope)
    b(brarotroScope)
    b(usecasesScope)
    b(managerScope)
    b(networkScope)
    b(apiScope)
    b(preferencesScope)
    b(presentersScope)
    b(viewModelsScope)
    b(coroutineDispatchersScope)
    b(coroutineScopesScope)
    b(dataScope)
    b(dataSourceSectionsScope)
    b(tcpPacketProcessorsScope)

    // The courier feature is passed to b only after every scope declared in this file.
    b(createCourierFeature())

    // Every binding below follows one pattern. e receives the key and two further arguments, and
    // then .a receives an entry whose own key repeats the same type. When the bound type changes,
    // change both keys together. The empty anonymous subclass records the type as a generic
    // superclass argument, which stays readable at runtime, whereas a plain type argument would be
    // erased. The sockets, debug log sender, FirebaseCase, panel lifecycle, timers and card
    // validator are bound by AppModule.ServiceBindings.
    // In every v_2 entry in this function, the fifth argument is null and the sixth is true.
    val soundPlayerBinder = e(
        d_2(
            r_2.d(object : gh.o_2<SoundPlayer>() {}.a()),
            SoundPlayer::class.java,
        ),
        null,
        null,
    )
    soundPlayerBinder.a(
        v_2(
            b(),
            a(),
            h(),
            d_2(
                r_2.d(object : gh.o_2<SoundPlayer>() {}.a()),
                SoundPlayer::class.java,
            ),
            null,
            true,
            SoundAlertControllerProvider(),
        ),
    )

    // This binding, SessionConnection and the background subscriber are the only ones whose second
    // argument to e is "driver"; every other binding passes null there.
    val messageBatcherBinder = e(
        d_2(
            r_2.d(object : gh.o_2<MessageBatcher>() {}.a()),
            MessageBatcher::class.java,
        ),
        "driver",
        null,
    )
    messageBatcherBinder.a(
        v_2(
            b(),
            a(),
            h(),
            d_2(
                r_2.d(object : gh.o_2<MessageBatcher>() {}.a()),
                MessageBatcher::class.java,
            ),
            null,
            true,
            MessageBatcherProvider(),
        ),
    )

    val baseSessionConnectionBinder = e(
        d_2(
            r_2.d(object : gh.o_2<BaseSessionConnection>() {}.a()),
            BaseSessionConnection::class.java,
        ),
        null,
        null,
    )
    baseSessionConnectionBinder.a(
        v_2(
            b(),
            a(),
            h(),
            d_2(
                r_2.d(object : gh.o_2<BaseSessionConnection>() {}.a()),
                BaseSessionConnection::class.java,
            ),
            null,
            true,
            ConnectionManagerProviderFactory(),
        ),
    )

    val sessionStoreBinder = e(
        d_2(
            r_2.d(object : gh.o_2<SessionStore>() {}.a()),
            SessionStore::class.java,
        ),
        null,
        null,
    )
    // The provider is ConnectionManagerInterfaceProvider although the key is SessionStore. The key
    // names the bound type, so look here, not for a SessionStore provider, when tracing where a
    // SessionStore comes from.
    sessionStoreBinder.a(
        v_2(
            b(),
            a(),
            h(),
            d_2(
                r_2.d(object : gh.o_2<SessionStore>() {}.a()),
                SessionStore::class.java,
            ),
            null,
            true,
            ConnectionManagerInterfaceProvider(),
        ),
    )

    val sessionConnectionBinder = e(
        d_2(
            r_2.d(object : gh.o_2<SessionConnection>() {}.a()),
            SessionConnection::class.java,
        ),
        "driver",
        null,
    )
    // The provider is ServicesProvider, and the key is SessionConnection together with the
    // "driver" tag passed to e above.
    sessionConnectionBinder.a(
        v_2(
            b(),
            a(),
            h(),
            d_2(
                r_2.d(object : gh.o_2<SessionConnection>() {}.a()),
                SessionConnection::class.java,
            ),
            null,
            true,
            ServicesProvider(),
        ),
    )

    // The driver's background subscriber, under the same "driver" tag as its session connection.
    e(
        d_2(r_2.d(object : gh.o_2<ConfigAwareComponent>() {}.a()), ConfigAwareComponent::class.java),
        "driver",
        null,
    ).a(
        v_2(
            b(),
            a(),
            h(),
            d_2(r_2.d(object : gh.o_2<ConfigAwareComponent>() {}.a()), ConfigAwareComponent::class.java),
            null,
            true,
            ContextHolderFactory(),
        ),
    )

    val orderStateViewBinder = e(
        d_2(
            r_2.d(object : gh.o_2<OrderStateView>() {}.a()),
            OrderStateView::class.java,
        ),
        null,
        null,
    )
    orderStateViewBinder.a(
        v_2(
            b(),
            a(),
            h(),
            d_2(
                r_2.d(object : gh.o_2<OrderStateView>() {}.a()),
                OrderStateView::class.java,
            ),
            null,
            true,
            FloatingWidgetWindowProvider(),
        ),
    )

    val orderPanelBinder = e(
        d_2(
            r_2.d(object : gh.o_2<OrderPanel>() {}.a()),
            OrderPanel::class.java,
        ),
        null,
        null,
    )
    orderPanelBinder.a(
        v_2(
            b(),
            a(),
            h(),
            d_2(
                r_2.d(object : gh.o_2<OrderPanel>() {}.a()),
                OrderPanel::class.java,
            ),
            null,
            true,
            OrderOverlayControllerProvider(),
        ),
    )

    val markerLabelFactoryBinder = e(
        d_2(
            r_2.d(object : gh.o_2<MarkerLabelFactory>() {}.a()),
            MarkerLabelFactory::class.java,
        ),
        null,
        null,
    )
    markerLabelFactoryBinder.a(
        v_2(
            b(),
            a(),
            h(),
            d_2(
                r_2.d(object : gh.o_2<MarkerLabelFactory>() {}.a()),
                MarkerLabelFactory::class.java,
            ),
            null,
            true,
            MarkerLabelFactoryProvider(),
        ),
    )

    val mockLocationInterceptorBinder = e(
        d_2(
            r_2.d(object : gh.o_2<MockLocationInterceptor>() {}.a()),
            MockLocationInterceptor::class.java,
        ),
        null,
        null,
    )
    mockLocationInterceptorBinder.a(
        v_2(
            b(),
            a(),
            h(),
            d_2(
                r_2.d(object : gh.o_2<MockLocationInterceptor>() {}.a()),
                MockLocationInterceptor::class.java,
            ),
            null,
            true,
            MockLocationInterceptorProvider(),
        ),
    )

    val timerControllerBinder = e(
        d_2(
            r_2.d(object : gh.o_2<TimerController>() {}.a()),
            TimerController::class.java,
        ),
        null,
        null,
    )
    timerControllerBinder.a(
        v_2(
            b(),
            a(),
            h(),
            d_2(
                r_2.d(object : gh.o_2<TimerController>() {}.a()),
                TimerController::class.java,
            ),
            null,
            true,
            TimerControllerProvider,
        ),
    )

    val timeProviderBinder = e(
        d_2(
            r_2.d(object : gh.o_2<TimeProvider>() {}.a()),
            TimeProvider::class.java,
        ),
        null,
        null,
    )
    timeProviderBinder.a(
        v_2(
            b(),
            a(),
            h(),
            d_2(
                r_2.d(object : gh.o_2<TimeProvider>() {}.a()),
                TimeProvider::class.java,
            ),
            null,
            true,
            TimeProviderProvider,
        ),
    )
}
