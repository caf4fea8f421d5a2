/*
 * Subclasses types.TypeReference with GetSectorsUseCase as its fixed type argument.
 */
package app.di

import app.usecase2.GetSectorsUseCase
import types.TypeReference

class GetSectorsUseCaseTypeToken  : TypeReference<GetSectorsUseCase>()
