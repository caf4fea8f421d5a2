/*
 * Builds JalriTiaViewModel for Kodein from a single GetSupportedPhoneCountriesUseCase, looked up
 * by its type in the direct container.
 */
package app.di

import app.usecase.country.GetSupportedPhoneCountriesUseCase
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import ua.com.evrivel.uklondriver.features.login.jalritia.JalriTiaViewModel

/**
 * Builds JalriTiaViewModel from one untagged use case. Unlike most factories here, it
 * passes no IO dispatcher.
 */
class JalriTiaFactory : (NoArgBindingDI<Any>) -> JalriTiaViewModel {

    /**
     * Implementing the function type lets an instance act as a Kodein binding body. Each invoke
     * builds a new view model, and Kodein throws if no binding matches.
     */
    override fun invoke(provider: NoArgBindingDI<Any>): JalriTiaViewModel {
        return JalriTiaViewModel(
            provider.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(CountryCodeTypeToken().superType) as JVMTypeToken<GetSupportedPhoneCountriesUseCase>,
                    GetSupportedPhoneCountriesUseCase::class.java
                ),
                null
            )
        )
    }
}
