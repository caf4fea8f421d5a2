/*
 * o_2<WhoMeUseCase> subclass; CoreProviderFactory reads its WhoMeUseCase with this class's a().
 */
package app.di

import usecases.WhoMeUseCase
import gh.o_2

class WhoMeUseCaseToken : o_2<WhoMeUseCase>()
