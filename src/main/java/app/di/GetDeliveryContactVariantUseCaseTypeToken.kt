/*
 * Subclasses o_2, fixing its type argument to GetDeliveryContactVariantUseCase.
 */
package app.di

import delivery.contacts.GetDeliveryContactVariantUseCase
import gh.o_2

class GetDeliveryContactVariantUseCaseTypeToken : o_2<GetDeliveryContactVariantUseCase>()
