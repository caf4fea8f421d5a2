/*
 * Empty o_2 subclass whose type argument is ObserveIdleStatusUseCase.
 */
package app.di

import driver.idle.ObserveIdleStatusUseCase
import gh.o_2

class ObserveIdleStatusTypeToken : o_2<ObserveIdleStatusUseCase>()
