/*
 * Fixes o_2's type argument to SetNewPasswordUseCase; declares no members.
 */
package app.di

import app.password.SetNewPasswordUseCase
import gh.o_2

class SetNewPasswordTypeToken : o_2<SetNewPasswordUseCase>()
