package app.di

import app.callbacks2.CalraVel
import typetokens.TypeCapture

/**
 * Captures CalraVel as a runtime type argument for building a TypeKey.
 */
internal class CalraVelTypeToken : TypeCapture<CalraVel>()
