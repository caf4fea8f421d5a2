/*
 * Builds an AcceptAgreementUseCase for a ProviderScope by resolving DriverApi.AgreementApi2 from
 * the container, keyed by its captured generic type plus its Class.
 */
package app.di

import app.agreement4.AcceptAgreementUseCase
import app.driver2.DriverApi
import binding.ProviderScope
import kotlin.jvm.internal.Lambda
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences

class AcceptAgreementProvider : Lambda<AcceptAgreementUseCase>(1), Function1<ProviderScope, AcceptAgreementUseCase> {
	/**
	 * The constructor runs again on every call, so each invocation returns a new use case object.
	 */
	override fun invoke(provider: ProviderScope): AcceptAgreementUseCase {
		return AcceptAgreementUseCase(
			provider.container.get<DriverApi.AgreementApi2>(TypeKey(TypeReferences.typeKey(object : TypeReference<DriverApi.AgreementApi2>() {}.type), DriverApi.AgreementApi2::class.java), null)
		)
	}
}
