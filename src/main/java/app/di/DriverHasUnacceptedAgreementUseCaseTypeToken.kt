/*
 * Subclasses o_2 with DriverHasUnacceptedAgreementUseCase, keeping the argument past erasure.
 */
package app.di

import app.agreement4.DriverHasUnacceptedAgreementUseCase
import gh.o_2

class DriverHasUnacceptedAgreementUseCaseTypeToken : o_2<DriverHasUnacceptedAgreementUseCase>()
