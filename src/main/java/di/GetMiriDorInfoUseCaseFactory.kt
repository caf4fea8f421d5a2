/*
 * Turns a nested TypeReference subclass into a Kodein type token, so the generic-aware lookup can
 * find the API dependency. That dependency is then passed straight to the use case constructor.
 */
package di

import app.driver2.DriverApi
import app.courier.contacts.GetMiriDorInfoUseCase
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import gh.TypeReference
import org.kodein.type.typeToken

/**
 * Kodein provider for GetMiriDorInfoUseCase; each call builds it around a CourierCareApi
 * from the container.
 */
internal object GetMiriDorInfoUseCaseFactory : Function1<NoArgBindingDI<Any>, GetMiriDorInfoUseCase> {
    /**
     * The null tag means only the untagged CourierCareApi binding matches. If only tagged
     * CourierCareApi bindings exist, the lookup fails with an exception.
     */
    override fun invoke(binding: NoArgBindingDI<Any>): GetMiriDorInfoUseCase = GetMiriDorInfoUseCase(binding.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(CourierCareApiToken().superType) as JVMTypeToken<DriverApi.CourierCareApi>, DriverApi.CourierCareApi::class.java), null), )

    class CourierCareApiToken : TypeReference<DriverApi.CourierCareApi>()
}
