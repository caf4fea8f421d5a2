package app.di

import app.callbacks2.CalraVel
import gh.o_2

/**
 * ListenerTokenTypeF takes the same CalraVel type argument.
 */
class ListenerTokenType : o_2<CalraVel>()
