/*
 * Subclassing TypeReference records FetchProfileInfoUseCase in this class's generic superclass
 * signature.
 */
package app.di

import app.profile.FetchProfileInfoUseCase
import gh.TypeReference

class BindingToken352 : TypeReference<FetchProfileInfoUseCase>()
