/*
 * Captures Context; MessageBatcherProvider resolves the batcher's Context with this token.
 */
package app.di

import android.content.Context
import typetokens.TypeCapture

internal class ContextTypeToken4 : TypeCapture<Context>()
