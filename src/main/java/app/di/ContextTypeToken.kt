/*
 * Captures Context; OrderOverlayControllerProvider keys its Context lookup with this token.
 */
package app.di

import android.content.Context
import typetokens.TypeCapture

internal class ContextTypeToken : TypeCapture<Context>()
