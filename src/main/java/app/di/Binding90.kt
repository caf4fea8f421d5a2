/*
 * Empty subclass of o_2 with type argument ObserveIdleStatusUseCase.
 */
package app.di

import driver.idle.ObserveIdleStatusUseCase
import gh.o_2

class Binding90 : o_2<ObserveIdleStatusUseCase>()
