/*
 * Subclassing TypeReference records GetProfileStatusUseCase in this class's generic superclass
 * signature.
 */
package app.di

import app.usecase2.GetProfileStatusUseCase
import gh.TypeReference

class BindingToken322 : TypeReference<GetProfileStatusUseCase>()
