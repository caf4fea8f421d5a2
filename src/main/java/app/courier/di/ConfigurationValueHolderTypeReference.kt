/*
 * A named TypeReference subclass keeps ConfigurationValueHolder available at runtime.
 */
package app.courier.di

import app.courier2.ConfigurationValueHolder
import typetoken.TypeReference

class ConfigurationValueHolderTypeReference : TypeReference<ConfigurationValueHolder>()
