/*
 * Its own subclass of o_2, with DriverHasUnacceptedAgreementUseCase as type argument.
 */
package di

import app.agreement4.DriverHasUnacceptedAgreementUseCase
import gh.o_2

class GetProfileStatusAgreementToken : o_2<DriverHasUnacceptedAgreementUseCase>()
