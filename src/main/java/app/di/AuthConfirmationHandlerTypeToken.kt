/*
 * Subclasses TypeCapture with AuthConfirmationHandler so its type can feed a TypeKey.
 */
package app.di

import app.tcp5.AuthConfirmationHandler
import typetokens.TypeCapture

internal class AuthConfirmationHandlerTypeToken : TypeCapture<AuthConfirmationHandler>()
