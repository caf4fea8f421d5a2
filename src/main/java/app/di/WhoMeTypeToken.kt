/*
 * NewPasswordFactory uses NewPasswordWhoMeTypeToken for this type instead.
 */
package app.di

import gh.o_2
import usecases.WhoMeUseCase

class WhoMeTypeToken : o_2<WhoMeUseCase>()
