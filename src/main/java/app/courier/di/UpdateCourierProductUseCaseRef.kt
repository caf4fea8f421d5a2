/*
 * Type token keeping UpdateCourierProductUseCase readable as a runtime type argument.
 */
package app.courier.di

import app.di.type.TypeReference
import courier.products.UpdateCourierProductUseCase

class UpdateCourierProductUseCaseRef : TypeReference<UpdateCourierProductUseCase>()
