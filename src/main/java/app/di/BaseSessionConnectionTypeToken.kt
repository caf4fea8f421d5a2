/*
 * Captures BaseSessionConnection through TypeCapture for building generic container type keys.
 */
package app.di

import app.session.BaseSessionConnection
import typetokens.TypeCapture

internal class BaseSessionConnectionTypeToken : TypeCapture<BaseSessionConnection>()
