package app.di

import app.usecase2.GetCurrentOrderEtaUseCase
import gh.o_2

/**
 * Empty subclass that adds only the GetCurrentOrderEtaUseCase type argument.
 */
class CurrentOrderEtaToken : o_2<GetCurrentOrderEtaUseCase>()
