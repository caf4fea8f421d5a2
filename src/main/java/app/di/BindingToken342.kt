/*
 * Subclassing TypeReference records GetInstalledNavigatorsUseCase in this class's generic
 * superclass signature.
 */
package app.di

import navigator.usecase.GetInstalledNavigatorsUseCase
import gh.TypeReference

class BindingToken342 : TypeReference<GetInstalledNavigatorsUseCase>()
