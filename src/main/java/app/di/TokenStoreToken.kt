/*
 * Declares a TypeReference subclass whose type argument is MockLocationInterceptor.
 */
package app.di

import mocklocation.MockLocationInterceptor
import gh.TypeReference

class TokenStoreToken : TypeReference<MockLocationInterceptor>()
