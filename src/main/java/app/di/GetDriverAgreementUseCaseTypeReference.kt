/*
 * Declares an empty o_2 subclass bound to the GetDriverAgreementUseCase type argument.
 */
package app.di

import app.agreement4.GetDriverAgreementUseCase
import gh.o_2

class GetDriverAgreementUseCaseTypeReference : o_2<GetDriverAgreementUseCase>()
