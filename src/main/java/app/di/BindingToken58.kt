/*
 * Final subclass of o_2 typed on ObserveIdleStatusUseCase from driver.idle.
 */
package app.di

import driver.idle.ObserveIdleStatusUseCase
import gh.o_2

public class BindingToken58 : o_2<ObserveIdleStatusUseCase>()
