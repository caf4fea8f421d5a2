/*
 * Subclasses o_2 with the fully qualified GetDriverAgreementUseCase as its argument.
 */
package app.di

import gh.o_2

class GetDriverAgreementType : o_2<app.agreement4.GetDriverAgreementUseCase>()
