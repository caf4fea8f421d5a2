/*
 * Memberless subclass of o_2 with type argument ObserveOrderEtaUseCase.
 */
package app.di

import app.usecase2.ObserveOrderEtaUseCase
import gh.o_2

public class BindingToken41 : o_2<ObserveOrderEtaUseCase>()
