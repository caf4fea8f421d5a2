/*
 * Captures TextMessageHandler as the fixed type argument of a TypeReference subclass.
 */
package app.di

import app.tcp5.TextMessageHandler
import gh.TypeReference

class TextMessageHandlerProvider : TypeReference<TextMessageHandler>()
