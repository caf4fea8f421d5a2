/*
 * Subclasses o_2 with LoginUseCase2, also the argument of two sibling classes.
 */
package app.di

import usecases.LoginUseCase2
import gh.o_2

class LoginUseCase2Token : o_2<LoginUseCase2>()
