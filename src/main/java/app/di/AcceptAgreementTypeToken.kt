/*
 * Subclasses TypeReference, fixing AcceptAgreementUseCase as its type argument.
 */
package app.di

import app.agreement4.AcceptAgreementUseCase
import typetoken.TypeReference

class AcceptAgreementTypeToken : TypeReference<AcceptAgreementUseCase>()
