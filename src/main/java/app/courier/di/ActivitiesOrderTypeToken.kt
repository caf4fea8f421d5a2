/*
 * Pins StringProvider as a generic superclass argument for ActivitiesFeatureFactory's lookup.
 */
package app.courier.di

import app.resources.StringProvider
import types.TypeReference

class ActivitiesOrderTypeToken : TypeReference<StringProvider>()
