/*
 * Subclasses o_2 with GetBaseUrlUseCase, keeping that type argument past erasure.
 */
package app.di

import app.urls.GetBaseUrlUseCase
import gh.o_2

class GetBaseUrlUseCaseTypeToken : o_2<GetBaseUrlUseCase>()
