/*
 * Captures Context; SoundAlertControllerProvider resolves its Context with this token.
 */
package app.di

import android.content.Context
import typetokens.TypeCapture

internal class ContextTypeToken3 : TypeCapture<Context>()
