/*
 * Declares a TypeReference subclass whose type argument is TokenProvider.
 */
package app.di

import app.driver2.TokenProvider
import gh.TypeReference

class RepositoryToken : TypeReference<TokenProvider>()
