/*
 * Captures SetTinVerificationPlateWasShownUseCase as this TypeReference subclass's type argument.
 */
package app.di

import app.profile.SetTinVerificationPlateWasShownUseCase
import typetoken.TypeReference

class SetTinVerificationPlateTypeToken : TypeReference<SetTinVerificationPlateWasShownUseCase>()
