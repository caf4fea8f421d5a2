/*
 * Builds an AccountPresenter for a provider by first resolving all twenty-two dependencies into
 * locals and only then calling the constructor. Two come from the provider's dispatcher getters,
 * and the other twenty come from typed lookups, each giving a type token and a class literal.
 * Because the values sit in locals, the order of provider calls is kept separate from the
 * constructor's parameter order.
 */
package app.di

import app.driver2.DriverApi
import app.images.ImagesGateway
import app.profile.IsNeedShowTinVerificationPlateUseCase
import app.profile.SetTinVerificationPlateWasShownUseCase
import app.profile.TaxIdentificationVerificationUseCase
import app.profile.account.AccountPresenter
import app.profile.IsNeedShowTinVerificationBadgeUseCase
import app.region.IsUkraineRegionUseCase
import app.storage.KeyValueStore
import app.usecase.contacts.GetContactsUseCase
import app.usecase.contacts.GetKnowledgeBaseUrlsUseCase
import app.usecase2.DriverConfigurationUseCase
import app.usecase2.FirebaseFeatureChecker
import app.usecase2.GetDriverPhoneUseCase
import app.usecase2.ObserveActiveRestrictionsUseCase
import app.platform.TrackingService
import eh.j
import firebase.FirebaseCase
import gh.d_2
import gh.r_2
import kotlin.jvm.internal.Lambda
import phone2.PhoneNumberFormatter

/**
 * Passing arity 1 to Lambda matches Function1, so this object can stand wherever a one-argument
 * function of j is expected.
 */
internal class OrderFactory : Lambda<Any>(1), Function1<j, Any> {

    /**
     * The result comes back as Any. No value from a lookup is checked here before it reaches the
     * constructor.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(provider: j): Any {
        // Dependencies are resolved in this order, which differs from the constructor's parameter order
        val mainDispatcher = provider.getMainDispatcher()
        val ioDispatcher = provider.getIoDispatcher()
        // TypeTokenKm is declared over DriverApi.ProfileApi, the same type as the class literal
        // beside it, which shows how each token and class pair lines up.
        val profileApi = provider.c().d(d_2(r_2.d(TypeTokenKm().a()), DriverApi.ProfileApi::class.java), null)
        val driverInfoApi = provider.c().d(d_2(r_2.d(TypeTokenMm().a()), DriverApi.ContactResourcesApi::class.java), null)
        val keyValueStore = provider.c().d(d_2(r_2.d(TypeTokenNm().a()), KeyValueStore::class.java), null)
        val getDriverPhoneUseCase = provider.c().d(d_2(r_2.d(TypeTokenOm().a()), GetDriverPhoneUseCase::class.java), null)
        val trackingService = provider.c().d(d_2(r_2.d(TypeTokenPm().a()), TrackingService::class.java), null)
        // accountApi holds the DriverApi.KeyValueStorageApi lookup. It is both the eighth value
        // resolved and the eighth constructor argument.
        val accountApi = provider.c().d(d_2(r_2.d(TypeTokenQm().a()), DriverApi.KeyValueStorageApi::class.java), null)
        val phoneNumberFormatter = provider.c().d(d_2(r_2.d(TypeTokenRm().a()), PhoneNumberFormatter::class.java), null)
        // This value is resolved tenth but passed eleventh. The constructor takes
        // observeActiveRestrictionsUseCase first, so these two swap places in the call.
        val driverConfigurationUseCase = provider.c().d(d_2(r_2.d(TypeTokenSm().a()), DriverConfigurationUseCase::class.java), null)
        val observeActiveRestrictionsUseCase = provider.c().d(d_2(r_2.d(TypeTokenTm().a()), ObserveActiveRestrictionsUseCase::class.java), null)
        val imagesGateway = provider.c().d(d_2(r_2.d(TypeTokenAm().a()), ImagesGateway::class.java), null)
        // This value is resolved thirteenth but passed fifteenth. The badge and plate use cases
        // each move up one slot ahead of it.
        val taxIdentificationVerificationUseCase = provider.c().d(d_2(r_2.d(TypeTokenBm().a()), TaxIdentificationVerificationUseCase::class.java), null)
        val isNeedShowTinVerificationBadgeUseCase = provider.c().d(d_2(r_2.d(TypeTokenCm().a()), IsNeedShowTinVerificationBadgeUseCase::class.java), null)
        val isNeedShowTinVerificationPlateUseCase = provider.c().d(d_2(r_2.d(TypeTokenDm().a()), IsNeedShowTinVerificationPlateUseCase::class.java), null)
        // accountSettingsApi (DriverApi.PaymentsApi2) is resolved sixteenth but passed
        // seventeenth, after setTinVerificationPlateWasShownUseCase.
        val accountSettingsApi = provider.c().d(d_2(r_2.d(TypeTokenEm().a()), DriverApi.PaymentsApi2::class.java), null)
        val setTinVerificationPlateWasShownUseCase = provider.c().d(d_2(r_2.d(TypeTokenFm().a()), SetTinVerificationPlateWasShownUseCase::class.java), null)
        val getContactsUseCase = provider.c().d(d_2(r_2.d(TypeTokenGm().a()), GetContactsUseCase::class.java), null)
        val firebaseFeatureChecker = provider.c().d(d_2(r_2.d(TypeTokenHm().a()), FirebaseFeatureChecker::class.java), null)
        val getKnowledgeBaseUrlsUseCase = provider.c().d(d_2(r_2.d(TypeTokenIm().a()), GetKnowledgeBaseUrlsUseCase::class.java), null)
        val firebaseCase = provider.c().d(d_2(r_2.d(TypeTokenJm().a()), FirebaseCase::class.java), null)
        // TypeTokenLm, declared over IsUkraineRegionUseCase, is used last even though TypeTokenKm
        // was used first. The token letters do not follow the resolution order.
        val isUkraineRegionUseCase = provider.c().d(d_2(r_2.d(TypeTokenLm().a()), IsUkraineRegionUseCase::class.java), null)
        // Arguments bind by position. Reordering this list, rather than the vals above, changes
        // which parameter receives which object.
        return AccountPresenter(
            mainDispatcher,
            ioDispatcher,
            profileApi,
            driverInfoApi,
            keyValueStore,
            getDriverPhoneUseCase,
            trackingService,
            accountApi,
            phoneNumberFormatter,
            observeActiveRestrictionsUseCase,
            driverConfigurationUseCase,
            imagesGateway,
            isNeedShowTinVerificationBadgeUseCase,
            isNeedShowTinVerificationPlateUseCase,
            taxIdentificationVerificationUseCase,
            setTinVerificationPlateWasShownUseCase,
            accountSettingsApi,
            getContactsUseCase,
            firebaseFeatureChecker,
            getKnowledgeBaseUrlsUseCase,
            firebaseCase,
            isUkraineRegionUseCase,
        )
    }
}
