/*
 * Returns a new PhoneConfirmationDelegate on each invoke, wrapping the PhoneVerificationApi
 * resolved from the ProviderScope.
 */
package app.di

import app.driver2.DriverApi.PhoneVerificationApi
import app.phone.PhoneConfirmationDelegate
import bindings.ProviderScope
import types.TypeKey
import types.TypeReference
import types.TypeReferences

public class PhoneConfirmationDelegateFactory : Function1<ProviderScope, PhoneConfirmationDelegate> {
	override fun invoke(scope: ProviderScope): PhoneConfirmationDelegate {
		// The key uses PhoneVerificationApi's captured generic type and raw class. A new delegate
		// is built even when that API instance is shared.
		return PhoneConfirmationDelegate(scope.direct().instance(TypeKey(TypeReferences.typeToken(object: TypeReference<PhoneVerificationApi>() {
									}
						.type()), PhoneVerificationApi::class.java), null))
	}

}
