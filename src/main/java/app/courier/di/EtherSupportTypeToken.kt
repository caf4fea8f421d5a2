/*
 * Pins CourierOrderAcceptedSuccessfullyUseCase as a generic superclass argument for
 * EtherFeatureFactory's lookup.
 */
package app.courier.di

import app.courier.order2.CourierOrderAcceptedSuccessfullyUseCase
import types.TypeReference

class EtherSupportTypeToken : TypeReference<CourierOrderAcceptedSuccessfullyUseCase>()
