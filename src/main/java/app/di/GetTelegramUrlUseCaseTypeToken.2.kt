/*
 * Empty o_2 subclass whose type argument is GetTelegramUrlUseCase.
 */
package app.di

import app.usecase.contacts.GetTelegramUrlUseCase
import gh.o_2

class GetTelegramUrlUseCaseTypeToken : o_2<GetTelegramUrlUseCase>()
