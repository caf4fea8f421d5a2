/*
 * Empty o_2 subclass carrying ResetPasswordVerifyUseCase as the type argument.
 */
package app.di

import app.password.ResetPasswordVerifyUseCase
import gh.o_2

class ResetPasswordVerifyTypeKey : o_2<ResetPasswordVerifyUseCase>()
