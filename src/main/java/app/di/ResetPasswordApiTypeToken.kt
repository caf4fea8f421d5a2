/*
 * Captures ResetPasswordApi as a runtime type argument for container type keys.
 */
package app.di

import typetokens.TypeCapture
import ua.com.evrivel.uklondriver.data.remote.api.ResetPasswordApi

internal class ResetPasswordApiTypeToken : TypeCapture<ResetPasswordApi>()
