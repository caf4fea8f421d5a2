/*
 * Creates a fresh ProfileInfoMapper on each invoke, with nothing taken from the scope.
 */
package app.courier.di

import app.courier.usecase.ProfileInfoMapper
import binding.BindingProviderScope

internal object ProfileInfoMapperProvider : Function1<BindingProviderScope, ProfileInfoMapper> {

    override fun invoke(bindProvider: BindingProviderScope): ProfileInfoMapper {
        // There are no constructor arguments, so the container is not consulted.
        return ProfileInfoMapper()
    }
}
