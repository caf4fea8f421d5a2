/*
 * Captures BaseSessionConnection, the same type as the other BaseSessionConnection tokens.
 */
package app.di

import app.session.BaseSessionConnection
import typetokens.TypeCapture

internal class BaseSessionConnectionTypeToken2 : TypeCapture<BaseSessionConnection>()
