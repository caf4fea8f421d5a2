/*
 * Subclasses o_2, fixing AcceptAgreementUseCase as its generic type argument.
 */
package app.di

import app.agreement4.AcceptAgreementUseCase
import gh.o_2

class AcceptAgreementUseCaseTypeToken : o_2<AcceptAgreementUseCase>()
