/*
 * Subclasses o_2 with type argument ObserveDriverConfigsUseCase and adds no members.
 */
package app.di

import app.usecase2.ObserveDriverConfigsUseCase
import gh.o_2

public class ObserveDriverConfigsUseCaseToken : o_2<ObserveDriverConfigsUseCase>()
