/*
 * Captures MessageBatcher, the same type the first batcher token captures.
 */
package app.di

import app.notifications.batching.MessageBatcher
import typetokens.TypeCapture

internal class MessageBatcherTypeToken2 : TypeCapture<MessageBatcher>()
