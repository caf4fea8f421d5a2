/*
 * Type argument is ObserveDriverStateUseCase; the class itself adds no members.
 */
package app.di

import app.usecase2.ObserveDriverStateUseCase
import gh.o_2

public class ObserveDriverStateUseCaseToken : o_2<ObserveDriverStateUseCase>()
