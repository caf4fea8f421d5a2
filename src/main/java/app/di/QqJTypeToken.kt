/*
 * Subclasses o_2 so that IsNeedShowTinVerificationPlateUseCase stays recorded in its generic
 * superclass signature.
 */
package app.di

import app.profile.IsNeedShowTinVerificationPlateUseCase
import gh.o_2

class QqJTypeToken : o_2<IsNeedShowTinVerificationPlateUseCase>()
