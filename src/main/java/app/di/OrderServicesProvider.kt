/*
 * Constructs a DemoActiveOrderViewModel for the DI container from three scope lookups: the demo
 * order use case, the onboarding-cancel use case and a TrackingService. Each lookup key joins a
 * token class's captured generic type with the matching raw class. That pair must equal how each
 * binding was registered.
 */
package app.di

import app.di.scope.ProviderScope
import app.di.types.TypeKey
import app.di.types.TypeReferences
import app.order.usecase.GetDemoOrderUseCase
import app.platform.TrackingService
import features.demo.activeorder.DemoActiveOrderViewModel
import kotlin.jvm.internal.Lambda
import onboarding.CancelOnboardingUseCase

class OrderServicesProvider : Lambda<Any>(1), Function1<ProviderScope, Any> {
    /**
     * No IO dispatcher is requested. Each call resolves all three dependencies afresh and builds a
     * new instance.
     */
    override operator fun invoke(scope: ProviderScope): Any =
        DemoActiveOrderViewModel(
            getDemoOrderDetailsUseCase = scope.directDI().instance(
                key = TypeKey(TypeReferences.typeToken(GetDemoOrderTypeToken().superType()), GetDemoOrderUseCase::class.java),
                default = null
            ),
            setOnboardingCanceledUseCase = scope.directDI().instance(
                key = TypeKey(TypeReferences.typeToken(CancelOnboardingTypeToken().superType()), CancelOnboardingUseCase::class.java),
                default = null
            ),
            analyticsSection = scope.directDI().instance(
                key = TypeKey(TypeReferences.typeToken(DemoOrderTrackingTypeToken().superType()), TrackingService::class.java),
                default = null
            ),
        )
}
