/*
 * Supplies ProfileImageUseCase to Kodein, built on the DriverApi.ProfileInfoApi2 held by the
 * untagged binding.
 */
package di

import app.driver2.DriverApi
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import gh.TypeReference
import org.kodein.type.typeToken
import profile.ProfileImageUseCase

internal object ProfileImageUseCaseFactory : Function1<NoArgBindingDI<Any>, ProfileImageUseCase> {
    /**
     * The nested token's superType supplies the type token for the lookup. A null tag ignores
     * tagged ProfileInfoApi2 bindings, and the call throws when none is bound.
     */
    override fun invoke(binding: NoArgBindingDI<Any>): ProfileImageUseCase = ProfileImageUseCase(binding.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(ProfileInfoApi2Token().superType) as JVMTypeToken<DriverApi.ProfileInfoApi2>, DriverApi.ProfileInfoApi2::class.java), null), )

    class ProfileInfoApi2Token : TypeReference<DriverApi.ProfileInfoApi2>()
}
