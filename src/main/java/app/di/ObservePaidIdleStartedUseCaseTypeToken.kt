/*
 * o_2 subclass carrying driver.idle.ObservePaidIdleStartedUseCase as argument.
 */
package app.di

import driver.idle.ObservePaidIdleStartedUseCase
import gh.o_2

class ObservePaidIdleStartedUseCaseTypeToken : o_2<ObservePaidIdleStartedUseCase>()
