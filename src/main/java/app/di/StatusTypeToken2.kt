/*
 * Holds MessagesReadMarker as a superclass type argument for type-keyed injection lookups.
 */
package app.di

import app.di.types.TypeReference
import app.sections.MessagesReadMarker

class StatusTypeToken2 : TypeReference<MessagesReadMarker>()
