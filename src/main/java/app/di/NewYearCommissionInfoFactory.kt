/*
 * Builds NewYearValtaVanInfoViewModel for Kodein from TrackNewYearAnimationUseCase and
 * GetRegionStringResUseCase, each resolved by type with a null tag and passed in constructor
 * order.
 */
package app.di

import app.region.GetRegionStringResUseCase
import app.usecase2.TrackNewYearAnimationUseCase
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import ua.com.evrivel.uklondriver.features.newyearcommissionprograminfo.NewYearValtaVanInfoViewModel

/**
 * Builds NewYearValtaVanInfoViewModel from two untagged bindings, without a dispatcher.
 */
class NewYearCommissionInfoFactory : (NoArgBindingDI<Any>) -> NewYearValtaVanInfoViewModel {

    /**
     * Implementing the function type lets an instance act as a Kodein binding body. Each invoke
     * yields a new view model, and a missing binding makes Kodein throw.
     */
    override fun invoke(provider: NoArgBindingDI<Any>): NewYearValtaVanInfoViewModel {
        // CommissionTypeToken captures GetRegionStringResUseCase too; whichever key is used must
        // capture the type its cast names.
        return NewYearValtaVanInfoViewModel(
            provider.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(TrackNewYearAnimationTypeToken().superType) as JVMTypeToken<TrackNewYearAnimationUseCase>,
                    TrackNewYearAnimationUseCase::class.java
                ),
                null
            ),
            provider.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(GetRegionStringResTypeToken().superType) as JVMTypeToken<GetRegionStringResUseCase>,
                    GetRegionStringResUseCase::class.java
                ),
                null
            )
        )
    }
}
