/*
 * Empty subclass of o_2 with type argument app.agreement4.AcceptAgreementUseCase.
 */
package app.di

import gh.o_2

class AcceptAgreementType : o_2<app.agreement4.AcceptAgreementUseCase>()
