/*
 * Fixes GetActiveOrderUseCase as its o_2 type argument, the same argument ProviderTokenAv0 uses.
 */
package app.di

import app.usecase2.GetActiveOrderUseCase
import gh.o_2

class ProviderTokenAo : o_2<GetActiveOrderUseCase>()
