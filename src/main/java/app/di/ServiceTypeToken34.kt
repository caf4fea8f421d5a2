/*
 * Captures ConfigValueReader in the superclass signature, which erasure would otherwise drop.
 */
package app.di

import app.urls.ConfigValueReader
import types.TypeReference

class ServiceTypeToken34 : TypeReference<ConfigValueReader>()
