/*
 * Type token keeping GetProfileInfoUseCase readable as a runtime type argument.
 */
package app.courier.di

import app.di.type.TypeReference
import profile.GetProfileInfoUseCase

class GetProfileInfoUseCaseRef : TypeReference<GetProfileInfoUseCase>()
