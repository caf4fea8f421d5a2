/*
 * Keeps SavedIdsSource in the superclass signature, which erasure would otherwise drop.
 */
package app.di

import app.sections.SavedIdsSource
import types.TypeReference

class ServiceTypeToken36 : TypeReference<SavedIdsSource>()
