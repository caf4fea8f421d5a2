/*
 * GetSectorNameUseCase token used for the second lookup when observing active orders.
 */
package app.courier.di

import app.usecase2.GetSectorNameUseCase
import app.di.type.TypeReference

class ActiveOrdersSectorNameRef : TypeReference<GetSectorNameUseCase>()
