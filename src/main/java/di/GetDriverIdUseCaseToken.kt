/*
 * Fixes GetDriverIdUseCase as the argument read from this class's generic supertype.
 */
package di

import types.TypeReference
import app.usecase2.GetDriverIdUseCase

class GetDriverIdUseCaseToken : TypeReference<GetDriverIdUseCase>()
