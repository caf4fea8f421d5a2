/*
 * Captures ConfigEntry as the type argument of a TypeReference subclass.
 */
package app.di

import config.ConfigEntry
import typetoken.TypeReference

class ConfigEntryTypeToken : TypeReference<ConfigEntry>()
