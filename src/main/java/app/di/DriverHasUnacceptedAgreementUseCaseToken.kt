/*
 * Type argument is DriverHasUnacceptedAgreementUseCase; the class declares no members.
 */
package app.di

import app.agreement4.DriverHasUnacceptedAgreementUseCase
import gh.o_2

public class DriverHasUnacceptedAgreementUseCaseToken :
  o_2<DriverHasUnacceptedAgreementUseCase>()
