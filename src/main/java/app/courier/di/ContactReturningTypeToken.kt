/*
 * Pins CourierContactForReturnViewModel as a generic superclass argument, kept in the class
 * signature past erasure.
 */
package app.courier.di

import types.TypeReference
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.contact.returning.CourierContactForReturnViewModel

class ContactReturningTypeToken : TypeReference<CourierContactForReturnViewModel>()
