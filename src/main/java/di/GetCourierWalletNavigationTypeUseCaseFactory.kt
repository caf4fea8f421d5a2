/*
 * Supplies GetCourierWalletNavigationTypeUseCase to Kodein. It is built on a
 * GetCourierFleetsUseCase taken from the container, not directly on a driver API.
 */
package di

import app.courier.usecase.GetCourierFleetsUseCase
import app.courier.usecase.GetCourierWalletNavigationTypeUseCase
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import gh.TypeReference
import org.kodein.type.typeToken

internal object GetCourierWalletNavigationTypeUseCaseFactory : Function1<NoArgBindingDI<Any>, GetCourierWalletNavigationTypeUseCase> {
    /**
     * The use case depends on an untagged GetCourierFleetsUseCase binding being registered in the
     * same container. With no such binding, resolution throws before construction.
     */
    override fun invoke(binding: NoArgBindingDI<Any>): GetCourierWalletNavigationTypeUseCase = GetCourierWalletNavigationTypeUseCase(binding.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(GetCourierFleetsUseCaseToken().superType) as JVMTypeToken<GetCourierFleetsUseCase>, GetCourierFleetsUseCase::class.java), null), )

    class GetCourierFleetsUseCaseToken : TypeReference<GetCourierFleetsUseCase>()
}
