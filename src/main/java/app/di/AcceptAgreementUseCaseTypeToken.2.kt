/*
 * Subclasses TypeReference with AcceptAgreementUseCase as its fixed type argument.
 */
package app.di

import app.agreement4.AcceptAgreementUseCase
import types.TypeReference

class AcceptAgreementUseCaseTypeToken : TypeReference<AcceptAgreementUseCase>()
