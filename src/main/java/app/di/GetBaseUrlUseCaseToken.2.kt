/*
 * Empty o_2 subclass with GetBaseUrlUseCase as its type argument and no members.
 */
package app.di

import app.urls.GetBaseUrlUseCase
import gh.o_2

class GetBaseUrlUseCaseToken : o_2<GetBaseUrlUseCase>()
