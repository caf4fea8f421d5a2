/*
 * Extends o_2 with WhoMeUseCase as its type argument, nothing else.
 */
package app.di

import usecases.WhoMeUseCase
import gh.o_2

class NewPasswordWhoMeTypeToken : o_2<WhoMeUseCase>()
