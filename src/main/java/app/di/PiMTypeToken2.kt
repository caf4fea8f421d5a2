/*
 * Subclasses o_2 so that TimeProvider stays recorded in its generic superclass signature.
 */
package app.di

import app.platform.TimeProvider
import gh.o_2

class PiMTypeToken2 : o_2<TimeProvider>()
