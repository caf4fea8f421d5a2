/*
 * Records IsNeedShowTinVerificationPlateUseCase as the TypeReference argument of this class.
 */
package di

import types.TypeReference
import app.profile.IsNeedShowTinVerificationPlateUseCase

class IsNeedShowTinVerificationPlateUseCaseToken : TypeReference<IsNeedShowTinVerificationPlateUseCase>()
