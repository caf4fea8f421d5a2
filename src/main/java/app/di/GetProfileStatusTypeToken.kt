/*
 * Internal type token capturing GetProfileStatusUseCase as its TypeReference argument.
 */
package app.di

import app.usecase2.GetProfileStatusUseCase
import gh.TypeReference

internal class GetProfileStatusTypeToken : TypeReference<GetProfileStatusUseCase>()
