/*
 * Subclasses o_2 with app.elvolio.GetClientPhoneLegacyUseCase fixed as type argument.
 */
package di

import app.elvolio.GetClientPhoneLegacyUseCase
import gh.o_2

class GetClientPhoneLegacyUseCaseTypeToken : o_2<GetClientPhoneLegacyUseCase>()
