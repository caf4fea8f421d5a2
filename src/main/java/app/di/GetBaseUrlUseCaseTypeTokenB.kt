/*
 * Same type argument as GetBaseUrlUseCaseTypeToken, declared as a separate class.
 */
package app.di

import app.urls.GetBaseUrlUseCase
import gh.o_2

class GetBaseUrlUseCaseTypeTokenB : o_2<GetBaseUrlUseCase>()
