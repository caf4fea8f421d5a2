/*
 * Declares an empty o_2 subclass bound to the GetBaseUrlUseCase type argument.
 */
package app.di

import app.urls.GetBaseUrlUseCase
import gh.o_2

class GetBaseUrlUseCaseTypeReference : o_2<GetBaseUrlUseCase>()
