/*
 * Assembles a TrackNewYearAnimationUseCase from three container bindings on each invoke, returning
 * the new instance typed as Any.
 */
package app.di

import app.platform.TrackingService
import app.usecase2.GetDriverIdUseCase
import app.usecase2.GetFleetsUseCase
import app.usecase2.TrackNewYearAnimationUseCase
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

class ProviderFactory03 : Function1<NoArgBindingDI<Any>, Any> {
    override fun invoke(scope: NoArgBindingDI<Any>): Any {
        // The TrackingService binding fills the parameter named evrivelAnalyticsSection.
        return TrackNewYearAnimationUseCase(
            evrivelAnalyticsSection = scope.instance<TrackingService>(),
            getDriverIdUseCase = scope.instance<GetDriverIdUseCase>(),
            getFleetsUseCase = scope.instance<GetFleetsUseCase>(),
        )
    }
}
