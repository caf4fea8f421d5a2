/*
 * Empty o_2 subclass whose type argument is GetBaseUrlUseCase.
 */
package app.di

import app.urls.GetBaseUrlUseCase
import gh.o_2

class PhotoControlUrlBaseUrlReference : o_2<GetBaseUrlUseCase>()
