/*
 * Fixes usecases.WhoMeUseCase, written fully qualified, as the o_2 argument.
 */
package app.di

import gh.o_2

class WhoMeType : o_2<usecases.WhoMeUseCase>()
