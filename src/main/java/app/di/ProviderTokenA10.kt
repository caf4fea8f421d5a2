/*
 * Fixes GetSymbolInfoUseCase as the type argument of this o_2 subclass.
 */
package app.di

import app.usecase2.GetSymbolInfoUseCase
import gh.o_2

class ProviderTokenA10 : o_2<GetSymbolInfoUseCase>()
