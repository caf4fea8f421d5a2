/*
 * Fixes GetActiveOrderUseCase as its o_2 type argument, the same argument ProviderTokenAo uses.
 */
package app.di

import app.usecase2.GetActiveOrderUseCase
import gh.o_2

class ProviderTokenAv0 : o_2<GetActiveOrderUseCase>()
