/*
 * Fixes MessageStatusSource as this TypeReference subclass's type argument.
 */
package app.di

import app.sections.MessageStatusSource
import typetoken.TypeReference

class MessageStatusSourceTypeToken : TypeReference<MessageStatusSource>()
