package app.di

import mocklocation.MockLocationInterceptor
import org.kodein.type.TypeReference

/**
 * Captures MockLocationInterceptor as a runtime type for binding and lookup.
 */
class TokenStoreToken : TypeReference<MockLocationInterceptor>()
