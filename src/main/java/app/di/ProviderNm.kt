/*
 * Factory that builds a SubmitDeleteAccountReasonsUseCase, resolving its ticketsSection from the
 * ProviderScope under the AccountDeletionApi qualifier.
 */
package app.di

import app.deleteaccount2.SubmitDeleteAccountReasonsUseCase
import app.driver2.DriverApi
import injection.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda

/**
 * The arity 1 passed to Lambda matches invoke's single ProviderScope parameter, so this object
 * serves wherever a one-argument provider function is expected.
 */
class ProviderNm : Lambda<SubmitDeleteAccountReasonsUseCase>(1), Function1<ProviderScope, SubmitDeleteAccountReasonsUseCase> {
    override fun invoke(provider: ProviderScope): SubmitDeleteAccountReasonsUseCase {
        return SubmitDeleteAccountReasonsUseCase(
            ticketsSection = provider.scope().resolve(
                TypeKey(
                    typeToken = TypeReferences.canonicalType(AccountDeletionApiToken().type()),
                    qualifier = DriverApi.AccountDeletionApi::class.java
                ),
                null
            )
        )
    }
}
