/*
 * Fixes o_2's type argument to GetTelegramUrlUseCase; declares no members.
 */
package app.di

import app.usecase.contacts.GetTelegramUrlUseCase
import gh.o_2

class TelegramUrlToken : o_2<GetTelegramUrlUseCase>()
