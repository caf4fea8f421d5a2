/*
 * Its own subclass of o_2, with GetNavigatorsUseCase as type argument.
 */
package di

import navigator.usecase.GetNavigatorsUseCase
import gh.o_2

class GetInstalledNavigatorsNavigatorsToken : o_2<GetNavigatorsUseCase>()
