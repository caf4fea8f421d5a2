/*
 * Subclasses o_2 with GetSymbolInfoUseCase, the type GetSymbolInfoUseCaseProvider builds.
 */
package di

import app.usecase2.GetSymbolInfoUseCase
import gh.o_2

class GetSymbolInfoUseCaseTypeToken : o_2<GetSymbolInfoUseCase>()
