/*
 * Captures BaseSessionConnection as a runtime type argument for keyed container lookups.
 */
package app.di

import app.session.BaseSessionConnection
import typetokens.TypeCapture

internal class BaseSessionConnectionTypeToken3 : TypeCapture<BaseSessionConnection>()
