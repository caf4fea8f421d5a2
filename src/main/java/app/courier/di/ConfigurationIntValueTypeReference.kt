/*
 * Subclassing TypeReference keeps ConfigurationIntValue recoverable as a runtime type argument.
 */
package app.courier.di

import app.courier2.ConfigurationIntValue
import typetoken.TypeReference

class ConfigurationIntValueTypeReference : TypeReference<ConfigurationIntValue>()
