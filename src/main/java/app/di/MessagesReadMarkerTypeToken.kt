/*
 * Subclasses o_2 with MessagesReadMarker, fixing that type in the superclass.
 */
package app.di

import app.sections.MessagesReadMarker
import gh.o_2

class MessagesReadMarkerTypeToken : o_2<MessagesReadMarker>()
