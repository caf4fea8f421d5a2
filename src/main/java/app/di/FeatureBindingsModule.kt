package app.di

import android.app.Application
import android.content.Context
import bh.c_2
import eh.j
import eh.v_2
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import org.kodein.type.generic
import ua.com.evrivel.uklondriver.base.data.analytics.usabilla.UsabillaWrapper
import ua.com.evrivel.uklondriver.utils.RecaptchaWrapper

/**
 * The "manager" scope: the app-wide SDK wrappers and the use cases and helpers whose creators
 * live in this package, each as a singleton of the type its creator returns.
 */
object FeatureBindingsModule {
    fun registerFeatureBindings(builder: c_2.b_2) {
        with(builder) {
            bind<UsabillaWrapper>() with singleton { UsabillaWrapper(instance<Context>()) }
            bind<RecaptchaWrapper>() with singleton {
                RecaptchaWrapper(instance<Application>(), instance())
            }

            bindCreator(ConfigValueFallbackReaderFactory())
            bindCreator(ConfigValueReaderFactory())
            bindCreator(ContextDependencyFactory())
            bindCreator(DeleteCredentialUseCaseFactory())
            bindCreator(DriverFeatureCheckFactory())
            bindCreator(E3Provider())
            bindCreator(ElapsedTimerProvider())
            bindCreator(FetchProfileInfoUseCaseFactory())
            bindCreator(FqFProvider())
            bindCreator(GetCurrentCityNameUseCaseFactory())
            bindCreator(di.GetDispatcherPhoneUseCaseProvider())
            bindCreator(GetPasskeyAssertionOptionsUseCaseFactory())
            bindCreator(GetSettingsNavigatorUseCaseProvider())
            bindCreator(GetSupportedCountriesCodeUseCaseFactory())
            bindCreator(di.GetVehicleByIdUseCaseProvider())
            bindCreator(GpsReceiveTimeTrackerFactory())
            bindCreator(IqDProvider())
            bindCreator(di.IsDemoModeEnabledUseCaseProvider())
            bindCreator(IsNavigatorDisabledUseCaseFactory())
            bindCreator(J3Provider())
            bindCreator(LocalBindingFactory())
            bindCreator(di.NewsItemLoaderProvider())
            bindCreator(ObserveActiveDeliveryOrdersFactory())
            bindCreator(ObserveActiveRestrictionsUseCaseFactory())
            bindCreator(ObserveIdleStatusUseCaseFactory())
            bindCreator(PaymentCardInfoLoaderProvider())
            bindCreator(PqBProvider())
            bindCreator(ProfileStoreFactory())
            bindCreator(ResourceLoaderFactory())
            bindCreator(ServiceWrapperFactory())
            bindCreator(di.SetNewPasswordUseCaseProvider())
            bindCreator(TripleDependencyFactory())
            bindCreator(TripleSettingsFactory())
            bindCreator(UpdateLocaleFactory())
        }
    }

    /** Binds the type [creator] returns as a singleton built by [creator]. */
    private inline fun <reified T : Any> c_2.b_2.bindCreator(noinline creator: (j) -> T) =
        e(generic<T>(), null, null).a(v_2(b(), a(), h(), generic<T>(), null, true, creator))
}
