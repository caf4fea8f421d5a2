/*
 * Subclasses o_2 with the fully qualified usecases.LoginUseCase2 as its argument.
 */
package app.di

import gh.o_2

class LoginUseCase2Type : o_2<usecases.LoginUseCase2>()
