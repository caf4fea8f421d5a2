/*
 * Pins ConfigurationValueHolder as a generic superclass argument for ActivitiesFeatureFactory's
 * lookup.
 */
package app.courier.di

import app.courier2.ConfigurationValueHolder
import types.TypeReference

class ActivitiesPermissionTypeToken : TypeReference<ConfigurationValueHolder>()
