/*
 * Subclasses o_2 with settings.OpenSettingsUseCase fixed as its type argument.
 */
package di

import gh.o_2
import settings.OpenSettingsUseCase

class OpenSettingsUseCaseTypeToken : o_2<OpenSettingsUseCase>()
