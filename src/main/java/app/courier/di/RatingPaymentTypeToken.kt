/*
 * Pins ConfigurationValueHolder as a generic superclass argument for RatingFeatureFactory's
 * lookup.
 */
package app.courier.di

import app.courier2.ConfigurationValueHolder
import types.TypeReference

class RatingPaymentTypeToken : TypeReference<ConfigurationValueHolder>()
