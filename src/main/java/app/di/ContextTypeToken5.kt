/*
 * Captures Context as a TypeCapture argument for building Context type keys.
 */
package app.di

import android.content.Context
import typetokens.TypeCapture

internal class ContextTypeToken5 : TypeCapture<Context>()
