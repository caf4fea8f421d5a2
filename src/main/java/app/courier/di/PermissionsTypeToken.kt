/*
 * Pins CourierPermissionsViewModel as a generic superclass argument, kept in the class signature.
 */
package app.courier.di

import types.TypeReference
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.permissions.CourierPermissionsViewModel

class PermissionsTypeToken : TypeReference<CourierPermissionsViewModel>()
