/*
 * Pins CourierBuyoutDetailsViewModel as a generic superclass argument, kept in the class
 * signature.
 */
package app.courier.di

import types.TypeReference
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.orders.buyout.CourierBuyoutDetailsViewModel

class BuyoutOrderTypeToken : TypeReference<CourierBuyoutDetailsViewModel>()
