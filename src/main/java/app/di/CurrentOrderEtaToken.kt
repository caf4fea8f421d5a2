package app.di

import app.usecase2.CurrentOrderEtaUseCase
import gh.o_2

/**
 * Empty subclass that adds only the CurrentOrderEtaUseCase type argument.
 */
class CurrentOrderEtaToken : o_2<CurrentOrderEtaUseCase>()
