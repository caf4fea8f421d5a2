/*
 * Pins ConfigurationValueHolder as a generic superclass argument for EtherFeatureFactory's lookup.
 */
package app.courier.di

import app.courier2.ConfigurationValueHolder
import types.TypeReference

class EtherPaymentTypeToken : TypeReference<ConfigurationValueHolder>()
