/*
 * Builds AboutServiceViewModel for Kodein. It resolves eight untagged dependencies from the
 * provider's direct container and passes them, after the IO dispatcher, to the constructor in its
 * parameter order. Each lookup takes a key class's captured type argument, turns it into a generic
 * type token and pairs it with the raw class. Each call of invoke resolves everything again and
 * returns a new view model.
 */
package app.di

import app.driver2.DriverApi
import app.usecase.contacts.GetKnowledgeBaseUrlsUseCase
import app.usecase.contacts.GetLegalInfoUseCase
import app.usecase.contacts.GetSocialNetworksUseCase
import app.platform.TrackingService
import onboarding.GetDriverOnboardingHighlightNeededUseCase
import onboarding.IsDemoModeEnabledUseCase
import java.util.Calendar
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import ua.com.evrivel.uklondriver.features.about.AboutServiceViewModel

/**
 * Implementing the function type lets an instance serve wherever Kodein expects a
 * NoArgBindingDI<Any>.() -> AboutServiceViewModel binding body, since receiver and parameter forms
 * of a function type are interchangeable.
 */
class AboutFactory : (NoArgBindingDI<Any>) -> AboutServiceViewModel {

    /**
     * Every lookup passes null as the tag, so only untagged bindings match; if one of the eight
     * types has no untagged binding, Kodein throws and no view model is built.
     */
    override fun invoke(provider: NoArgBindingDI<Any>): AboutServiceViewModel {
        // Each cast to JVMTypeToken is unchecked, so the key class must capture exactly the type
        // the cast names; ValtaVanTypeToken, for instance, captures IsDemoModeEnabledUseCase,
        // which matches the last argument. A mismatch still compiles but looks up a different
        // binding.
        return AboutServiceViewModel(
            provider.getIoDispatcher(),
            provider.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(NestedStatusTypeKey().superType) as JVMTypeToken<DriverApi.ProfileApi>,
                    DriverApi.ProfileApi::class.java
                ),
                null
            ),
            provider.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(HistoryTypeKey().superType) as JVMTypeToken<GetKnowledgeBaseUrlsUseCase>,
                    GetKnowledgeBaseUrlsUseCase::class.java
                ),
                null
            ),
            provider.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(SocialNetworksTypeKey().superType) as JVMTypeToken<GetSocialNetworksUseCase>,
                    GetSocialNetworksUseCase::class.java
                ),
                null
            ),
            provider.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(TransferTypeKey().superType) as JVMTypeToken<GetLegalInfoUseCase>,
                    GetLegalInfoUseCase::class.java
                ),
                null
            ),
            provider.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(ContactDataType().superType) as JVMTypeToken<TrackingService>,
                    TrackingService::class.java
                ),
                null
            ),
            provider.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(CalendarType().superType) as JVMTypeToken<Calendar>,
                    Calendar::class.java
                ),
                null
            ),
            provider.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(PromotionType().superType) as JVMTypeToken<GetDriverOnboardingHighlightNeededUseCase>,
                    GetDriverOnboardingHighlightNeededUseCase::class.java
                ),
                null
            ),
            provider.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(ValtaVanTypeToken().superType) as JVMTypeToken<IsDemoModeEnabledUseCase>,
                    IsDemoModeEnabledUseCase::class.java
                ),
                null
            )
        )
    }
}
