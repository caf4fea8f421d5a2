/*
 * Type argument is AuthorizedRequestBuilder; the class itself adds no members.
 */
package app.di

import app.cache.usecase.AuthorizedRequestBuilder
import gh.o_2

public class AuthorizedRequestBuilderToken : o_2<AuthorizedRequestBuilder>()
