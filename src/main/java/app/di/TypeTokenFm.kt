/*
 * Subclasses o_2 with SetTinVerificationPlateWasShownUseCase as its type argument.
 */
package app.di

import app.profile.SetTinVerificationPlateWasShownUseCase
import gh.o_2

class TypeTokenFm : o_2<SetTinVerificationPlateWasShownUseCase>()
