/*
 * Named TypeReference subclass that fixes AuthorizedRequestBuilder as its generic type argument.
 */
package app.di

import app.cache.usecase.AuthorizedRequestBuilder
import types.TypeReference

class AuthorizedRequestBuilderTypeToken  : TypeReference<AuthorizedRequestBuilder>()
