/*
 * Pins TimeProvider as a generic superclass argument for EtherFeatureFactory's lookup.
 */
package app.courier.di

import app.platform.TimeProvider
import types.TypeReference

class EtherDriverTypeToken : TypeReference<TimeProvider>()
