/*
 * Captures EventListener as the type argument of a TypeReference subclass.
 */
package app.di

import app.events2.EventListener
import typetoken.TypeReference

class EventListenerTypeToken : TypeReference<EventListener>()
