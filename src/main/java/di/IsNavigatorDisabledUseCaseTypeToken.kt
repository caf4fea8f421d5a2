/*
 * Subclasses o_2 with navigator.usecase.IsNavigatorDisabledUseCase fixed as type argument.
 */
package di

import gh.o_2
import navigator.usecase.IsNavigatorDisabledUseCase

class IsNavigatorDisabledUseCaseTypeToken : o_2<IsNavigatorDisabledUseCase>()
