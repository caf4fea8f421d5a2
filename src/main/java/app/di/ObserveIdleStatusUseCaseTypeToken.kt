/*
 * Subclasses o_2 with driver.idle.ObserveIdleStatusUseCase fixed as type argument.
 */
package app.di

import driver.idle.ObserveIdleStatusUseCase
import gh.o_2

class ObserveIdleStatusUseCaseTypeToken : o_2<ObserveIdleStatusUseCase>()
