/*
 * Fixes o_2's type argument to StartIdleUseCase; the body is empty.
 */
package app.di

import driver.idle.StartIdleUseCase
import gh.o_2

internal class StartIdleUseCaseToken : o_2<StartIdleUseCase>()
