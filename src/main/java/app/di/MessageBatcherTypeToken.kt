/*
 * Captures MessageBatcher as a runtime type argument for a TypeKey.
 */
package app.di

import app.notifications.batching.MessageBatcher
import typetokens.TypeCapture

internal class MessageBatcherTypeToken : TypeCapture<MessageBatcher>()
