/*
 * Same type argument as GetDriverIdUseCaseToken; only the token class itself differs.
 */
package di

import types.TypeReference
import app.usecase2.GetDriverIdUseCase

class GetDriverIdUseCaseInstanceToken : TypeReference<GetDriverIdUseCase>()
