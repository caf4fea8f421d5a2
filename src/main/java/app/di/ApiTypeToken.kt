/*
 * Captures MessagesViewModel as a superclass type argument, so erasure cannot drop it.
 */
package app.di

import app.di.types.TypeReference
import app.servicemessages.messages.MessagesViewModel

class ApiTypeToken : TypeReference<MessagesViewModel>()
