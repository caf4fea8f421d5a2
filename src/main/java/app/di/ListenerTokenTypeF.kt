package app.di

import app.callbacks2.CalraVel
import gh.o_2

/**
 * Same CalraVel type argument as ListenerTokenType.
 */
class ListenerTokenTypeF : o_2<CalraVel>()
