/*
 * Subclasses TypeReference with GetDriverAgreementUseCase as its fixed type argument.
 */
package app.di

import app.agreement4.GetDriverAgreementUseCase
import types.TypeReference

class GetDriverAgreementUseCaseTypeToken : TypeReference<GetDriverAgreementUseCase>()
