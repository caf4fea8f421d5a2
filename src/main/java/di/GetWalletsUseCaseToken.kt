/*
 * Captures GetWalletsUseCase as the concrete argument of this token's supertype.
 */
package di

import types.TypeReference
import app.usecase2.GetWalletsUseCase

class GetWalletsUseCaseToken : TypeReference<GetWalletsUseCase>()
