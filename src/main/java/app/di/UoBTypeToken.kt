/*
 * Extends o_2 with DriverHasUnacceptedAgreementUseCase as a concrete argument kept in the
 * signature.
 */
package app.di

import app.agreement4.DriverHasUnacceptedAgreementUseCase
import gh.o_2

class UoBTypeToken : o_2<DriverHasUnacceptedAgreementUseCase>()
