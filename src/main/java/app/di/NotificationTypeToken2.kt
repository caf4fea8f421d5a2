/*
 * Captures MessagesClearer as a superclass type argument for type-keyed injection.
 */
package app.di

import app.di.types.TypeReference
import app.sections.MessagesClearer

class NotificationTypeToken2 : TypeReference<MessagesClearer>()
