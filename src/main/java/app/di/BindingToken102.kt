/*
 * Subclassing TypeReference records LoginUseCase2 in this class's generic superclass signature.
 */
package app.di

import gh.TypeReference
import usecases.LoginUseCase2

class BindingToken102 : TypeReference<LoginUseCase2>()
