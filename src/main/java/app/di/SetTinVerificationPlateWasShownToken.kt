/*
 * Subclasses TypeReference with SetTinVerificationPlateWasShownUseCase as type argument; no
 * members.
 */
package app.di

import app.profile.SetTinVerificationPlateWasShownUseCase
import gh.TypeReference

class SetTinVerificationPlateWasShownToken : TypeReference<SetTinVerificationPlateWasShownUseCase>()
