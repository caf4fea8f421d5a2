/*
 * Pins StringProvider as a generic superclass argument for EtherFeatureFactory's lookup.
 */
package app.courier.di

import app.resources.StringProvider
import types.TypeReference

class EtherCityTypeToken : TypeReference<StringProvider>()
