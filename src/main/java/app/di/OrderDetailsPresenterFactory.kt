/*
 * Wires an OrderDetailsPresenter in three steps. First, invoke takes the main and IO dispatchers
 * from AppModule. Next, it fetches twenty-four dependencies one by one from
 * providerScope.scope().getInstance into named locals. Finally, it passes all twenty-six values to
 * the presenter constructor. Each fetch uses a TypeKey built from a freshly created token's
 * canonicalized type and the class expected in that slot, always with a null second argument.
 * Because the locals are filled before construction, the lookup order can differ from the
 * constructor's parameter order, and in several places it does.
 */
package app.di

import overlay.DrawOverlaysPermissionsUseCase
import app.driver2.DriverApi
import app.platform.BooleanSupplier
import app.platform.LocationSource
import app.platform.TimeProvider
import app.platform.TrackingService
import app.mocklocation.MockLocationLifecycleObserver
import app.order.usecase.AcceptDeferredOrderUseCase
import app.order.usecase.OrderAcceptedSuccessfullyUseCase
import app.order.usecase.OrderMapLoader
import app.rider2.OrderInfoProvider
import app.sound.SoundStopper
import app.usecase2.FirebaseFeatureChecker
import app.usecase2.IsManualGeoActiveUseCase
import app.usecase2.IsShowDecomposedPriceUseCase
import acceptorder.AcceptOfferOrderUseCase
import acceptorder.AcceptOrderUseCase
import acceptorder.ObserveOfferOrderRejectionsUseCase
import acceptorder.RejectOfferOrderUseCase
import eh.ProviderScope
import firebase.FirebaseCase
import gh.TypeKey
import gh.TypeReferences
import orderdetails.OrderDetailsPresenter
import kotlinx.coroutines.CoroutineScope

/**
 * Stateless Function1 from ProviderScope to Any; each invoke builds and returns a separate
 * presenter.
 */
public class OrderDetailsPresenterFactory : Function1<ProviderScope, Any> {
    /**
     * If any getInstance call throws, invoke exits before the constructor runs, so no partly wired
     * presenter is created.
     */
    override fun invoke(providerScope: ProviderScope): Any {
        // The dispatchers come from AppModule, not from a scope lookup, and are taken before any
        // getInstance call.
        val mainDispatcher = AppModule.getMainDispatcher(providerScope)
        val ioDispatcher = AppModule.getIoDispatcher(providerScope)
        // This CoroutineScope is fetched under OrderDetailsCoroutineScopeToken and becomes the
        // third constructor argument, right after the two dispatchers.
        val coroutineScope = providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(OrderDetailsCoroutineScopeToken().getType()), CoroutineScope::class.java), null)
        val booleanSupplier = providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(PermissionTypeToken().getType()), BooleanSupplier::class.java), null)
        // Uses LocationProviderToken, not LocationProviderAltToken, which carries the same
        // LocationSource type argument.
        val locationProvider = providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(LocationProviderToken().getType()), LocationSource::class.java), null)
        val orderInfoProvider = providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(OrderInfoProviderToken().getType()), OrderInfoProvider::class.java), null)
        // OrderApi is fetched via OrderBindingKeyTwo, not OrderApiToken or OrderApiAltToken.
        val orderApi = providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(OrderBindingKeyTwo().getType()), DriverApi.OrderApi::class.java), null)
        // Resolved here, right after orderApi, but passed to the constructor later, after
        // orderAcceptedUseCase. The locals let the lookup order and the argument order differ.
        val driverEventListener = providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(OrderBindingKeyFive().getType()), DriverApi.DriverEventListener::class.java), null)
        val timeProvider = providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(PromoBindingKeyOne().getType()), TimeProvider::class.java), null)
        val mockLocationObserver = providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(MockLocationToken().getType()), MockLocationLifecycleObserver::class.java), null)
        val orderStoreApi = providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(OrderStoreToken().getType()), DriverApi.OrderStoreApi::class.java), null)
        val driverProfileState = providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(DriverProfileStateToken().getType()), DriverApi.DriverProfileState::class.java), null)
        val orderAcceptedUseCase = providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(OrderAcceptedToken().getType()), OrderAcceptedSuccessfullyUseCase::class.java), null)
        val observeOfferRejectionsUseCase = providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(ObserveOfferRejectionsToken().getType()), ObserveOfferOrderRejectionsUseCase::class.java), null)
        val acceptOrderUseCase = providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(AcceptOrderToken().getType()), AcceptOrderUseCase::class.java), null)
        val acceptOfferOrderUseCase = providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(AcceptOfferOrderToken().getType()), AcceptOfferOrderUseCase::class.java), null)
        val rejectOfferOrderUseCase = providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(RejectOfferOrderToken().getType()), RejectOfferOrderUseCase::class.java), null)
        // Resolved before networkStateProvider but passed after it; only the constructor order
        // below has to match the parameters.
        val trackingService = providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(TrackingServiceTokenThree().getType()), TrackingService::class.java), null)
        // networkStateProvider holds the DrawOverlaysPermissionsUseCase lookup keyed by
        // NetworkStateToken.
        val networkStateProvider = providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(NetworkStateToken().getType()), DrawOverlaysPermissionsUseCase::class.java), null)
        val isShowDecomposedPriceUseCase = providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(OrderDetailsDecomposedPriceToken().getType()), IsShowDecomposedPriceUseCase::class.java), null)
        val isManualGeoActiveUseCase = providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(IsManualGeoActiveToken().getType()), IsManualGeoActiveUseCase::class.java), null)
        val orderMapLoader = providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(DispatcherTokenType().getType()), OrderMapLoader::class.java), null)
        // Keys on SoundStopperToken, not SoundStopperAltToken or FastLoginSoundStopperToken.
        val soundStopper = providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(SoundStopperToken().getType()), SoundStopper::class.java), null)
        // Keys on FirebaseFeatureCheckerToken, not FirebaseFeatureCheckerAltToken.
        val firebaseFeatureChecker = providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(FirebaseFeatureCheckerToken().getType()), FirebaseFeatureChecker::class.java), null)
        val acceptDeferredOrderUseCase = providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(DocumentTypeToken().getType()), AcceptDeferredOrderUseCase::class.java), null)
        val firebaseCase = providerScope.scope().getInstance(TypeKey(TypeReferences.canonicalize(MapTypeToken().getType()), FirebaseCase::class.java), null)
        // Every local is passed exactly once. The arguments are positional, so swapping two
        // neighbours of the same type here would compile but send each value to the wrong
        // parameter.
        return OrderDetailsPresenter(
            mainDispatcher,
            ioDispatcher,
            coroutineScope,
            booleanSupplier,
            locationProvider,
            orderInfoProvider,
            orderApi,
            timeProvider,
            mockLocationObserver,
            orderStoreApi,
            driverProfileState,
            orderAcceptedUseCase,
            driverEventListener,
            observeOfferRejectionsUseCase,
            acceptOrderUseCase,
            acceptOfferOrderUseCase,
            rejectOfferOrderUseCase,
            networkStateProvider,
            trackingService,
            isShowDecomposedPriceUseCase,
            isManualGeoActiveUseCase,
            orderMapLoader,
            soundStopper,
            firebaseFeatureChecker,
            acceptDeferredOrderUseCase,
            firebaseCase
        )
    }
}
