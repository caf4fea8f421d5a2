/*
 * Subclassing TypeReference records GetAppVersionUseCase in this class's generic superclass
 * signature.
 */
package app.di

import app.usecase2.GetAppVersionUseCase
import gh.TypeReference

class BindingToken222 : TypeReference<GetAppVersionUseCase>()
