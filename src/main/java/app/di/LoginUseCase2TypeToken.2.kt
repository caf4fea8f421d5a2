/*
 * Empty o_2 subclass; NewPasswordFactory uses it for its LoginUseCase2 argument.
 */
package app.di

import gh.o_2
import usecases.LoginUseCase2

class LoginUseCase2TypeToken : o_2<LoginUseCase2>()
