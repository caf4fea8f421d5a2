/*
 * Subclasses o_2 with IsNeedShowTinVerificationPlateUseCase as its type argument.
 */
package app.di

import app.profile.IsNeedShowTinVerificationPlateUseCase
import gh.o_2

class TypeTokenDm : o_2<IsNeedShowTinVerificationPlateUseCase>()
