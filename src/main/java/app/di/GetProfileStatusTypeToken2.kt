/*
 * Public counterpart of GetProfileStatusTypeToken, with the same GetProfileStatusUseCase argument.
 */
package app.di

import app.usecase2.GetProfileStatusUseCase
import gh.TypeReference

class GetProfileStatusTypeToken2 : TypeReference<GetProfileStatusUseCase>()
