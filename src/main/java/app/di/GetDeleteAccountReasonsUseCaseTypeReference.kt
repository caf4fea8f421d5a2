/*
 * Declares an empty o_2 subclass bound to the GetDeleteAccountReasonsUseCase type argument.
 */
package app.di

import app.deleteaccount2.GetDeleteAccountReasonsUseCase
import gh.o_2

class GetDeleteAccountReasonsUseCaseTypeReference : o_2<GetDeleteAccountReasonsUseCase>()
