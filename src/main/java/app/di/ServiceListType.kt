/*
 * Empty subclass of o_2 carrying only the GetSymbolInfoUseCase type argument.
 */
package app.di

import app.usecase2.GetSymbolInfoUseCase
import gh.o_2

class ServiceListType : o_2<GetSymbolInfoUseCase>()
