/*
 * Empty o_2 subclass; NewPasswordFactory uses LoginUseCase2TypeToken for this type.
 */
package app.di

import gh.o_2
import usecases.LoginUseCase2

class LoginUseCase2TypeKey : o_2<LoginUseCase2>()
