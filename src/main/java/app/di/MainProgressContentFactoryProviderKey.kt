/*
 * Subclasses o_2, fixing its type argument to ObserveChainOfOrdersStateUseCase.
 */
package app.di

import chain.ObserveChainOfOrdersStateUseCase
import gh.o_2

class MainProgressContentFactoryProviderKey : o_2<ObserveChainOfOrdersStateUseCase>()
