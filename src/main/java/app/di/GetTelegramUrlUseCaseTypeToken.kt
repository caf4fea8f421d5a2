/*
 * Subclasses o_2 with GetTelegramUrlUseCase, keeping that type argument past erasure.
 */
package app.di

import app.usecase.contacts.GetTelegramUrlUseCase
import gh.o_2

class GetTelegramUrlUseCaseTypeToken : o_2<GetTelegramUrlUseCase>()
