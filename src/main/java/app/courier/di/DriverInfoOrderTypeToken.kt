/*
 * Pins StringProvider as a generic superclass argument for DriverInfoFeatureFactory's lookup.
 */
package app.courier.di

import app.resources.StringProvider
import types.TypeReference

class DriverInfoOrderTypeToken : TypeReference<StringProvider>()
