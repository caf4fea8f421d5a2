/*
 * Pins CourierMainViewModel as a generic superclass argument, kept in the class signature.
 */
package app.courier.di

import types.TypeReference
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.main.CourierMainViewModel

class MainActivityTypeToken : TypeReference<CourierMainViewModel>()
