/*
 * Captures Context; MockLocationInterceptorProvider keys its Context lookup with this token.
 */
package app.di

import android.content.Context
import typetokens.TypeCapture

internal class AppContextTypeToken : TypeCapture<Context>()
