/*
 * Supplies GetCourierContactListUseCase to Kodein, built around the DriverApi.CourierCareApi held
 * by the untagged binding.
 */
package di

import app.driver2.DriverApi
import app.courier.contacts.GetCourierContactListUseCase
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import gh.TypeReference
import org.kodein.type.typeToken

internal object GetCourierContactListUseCaseFactory : Function1<NoArgBindingDI<Any>, GetCourierContactListUseCase> {
    /**
     * The nested CourierCareApiToken's superType becomes the type token for the lookup. With a
     * null tag, only the untagged CourierCareApi binding matches, and the call throws if none is
     * bound.
     */
    override fun invoke(binding: NoArgBindingDI<Any>): GetCourierContactListUseCase = GetCourierContactListUseCase(binding.directDI.Instance(
        GenericJVMTypeTokenDelegate(
            typeToken(CourierCareApiToken().superType) as JVMTypeToken<DriverApi.CourierCareApi>,
            DriverApi.CourierCareApi::class.java), null), )

    class CourierCareApiToken : TypeReference<DriverApi.CourierCareApi>()
}
