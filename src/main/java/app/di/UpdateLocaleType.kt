/*
 * Fixes app.usecase2.UpdateLocaleUseCase, written fully qualified, as the o_2 argument.
 */
package app.di

import gh.o_2

class UpdateLocaleType : o_2<app.usecase2.UpdateLocaleUseCase>()
