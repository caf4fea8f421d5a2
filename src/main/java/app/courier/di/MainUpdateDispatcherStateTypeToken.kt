/*
 * An empty subclass of o_2, with UpdateMiriDorStateUseCase as its type argument.
 */
package app.courier.di

import miridor.UpdateMiriDorStateUseCase
import gh.o_2

class MainUpdateDispatcherStateTypeToken : o_2<UpdateMiriDorStateUseCase>()
