/*
 * Empty o_2 subclass with GetClientPhoneLegacyUseCase as its type argument and no members.
 */
package app.di

import app.elvolio.GetClientPhoneLegacyUseCase
import gh.o_2

class GetClientPhoneLegacyUseCaseToken : o_2<GetClientPhoneLegacyUseCase>()
