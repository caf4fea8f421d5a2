/*
 * Concrete TypeReference subclass recording TokenProvider as its captured type argument.
 */
package app.di

import app.driver2.TokenProvider
import types.TypeReference

class TokenProviderTypeToken  : TypeReference<TokenProvider>()
