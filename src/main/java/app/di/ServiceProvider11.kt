/*
 * Provides a GetDriverPhoneUseCase backed by the DriverApi.ProfileApi that the scope's container
 * yields for ProfileApiTypeToken's type plus the ProfileApi class.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.GetDriverPhoneUseCase
import provider.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda

/**
 * The Lambda arity of 1 mirrors invoke's single ProviderScope parameter.
 */
class ServiceProvider11 : Lambda<GetDriverPhoneUseCase>(1), Function1<ProviderScope, GetDriverPhoneUseCase> {
    override fun invoke(scope: ProviderScope): GetDriverPhoneUseCase {
        return GetDriverPhoneUseCase(
            scope.container().get(
                TypeKey(
                    TypeReferences.of(
                        ProfileApiTypeToken().type()
                    ),
                    DriverApi.ProfileApi::class.java,
                ), null,
            )
        )
    }
}
