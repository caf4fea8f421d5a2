/*
 * Supplies GetCourierFleetsUseCase to Kodein, built on the DriverApi.ProfileInfoApi2 held by the
 * untagged binding.
 */
package di

import app.driver2.DriverApi
import app.courier.usecase.GetCourierFleetsUseCase
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import gh.TypeReference
import org.kodein.type.typeToken

internal object GetCourierFleetsUseCaseFactory : Function1<NoArgBindingDI<Any>, GetCourierFleetsUseCase> {
    /**
     * A new ProfileInfoApi2Token is made on every call, and its superType becomes the lookup's
     * type token. The null tag ignores tagged ProfileInfoApi2 bindings.
     */
    override fun invoke(binding: NoArgBindingDI<Any>): GetCourierFleetsUseCase = GetCourierFleetsUseCase(binding.directDI.Instance(
        GenericJVMTypeTokenDelegate(
            typeToken(ProfileInfoApi2Token().superType) as JVMTypeToken<DriverApi.ProfileInfoApi2>,
            DriverApi.ProfileInfoApi2::class.java), null), )

    class ProfileInfoApi2Token : TypeReference<DriverApi.ProfileInfoApi2>()
}
