/*
 * Supplies GetCourierContactsUseCase to Kodein from two driver APIs: DriverApi.CourierCareApi and
 * DriverApi.ProfileInfoApi2. Each comes from its own untagged binding and is looked up through a
 * matching nested token.
 */
package di

import app.driver2.DriverApi
import app.courier.contacts.GetCourierContactsUseCase
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import gh.TypeReference
import org.kodein.type.typeToken

internal object GetCourierContactsUseCaseFactory : Function1<NoArgBindingDI<Any>, GetCourierContactsUseCase> {
    /**
     * CourierCareApi is resolved before ProfileInfoApi2, in constructor order. If either type has
     * no untagged binding, construction fails with the container's lookup exception.
     */
    override fun invoke(binding: NoArgBindingDI<Any>): GetCourierContactsUseCase = GetCourierContactsUseCase(binding.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(CourierCareApiToken().superType) as JVMTypeToken<DriverApi.CourierCareApi>, DriverApi.CourierCareApi::class.java), null), binding.directDI.Instance(
        GenericJVMTypeTokenDelegate(
            typeToken(ProfileInfoApi2Token().superType) as JVMTypeToken<DriverApi.ProfileInfoApi2>,
            DriverApi.ProfileInfoApi2::class.java), null), )

    class CourierCareApiToken : TypeReference<DriverApi.CourierCareApi>()

    class ProfileInfoApi2Token : TypeReference<DriverApi.ProfileInfoApi2>()
}
