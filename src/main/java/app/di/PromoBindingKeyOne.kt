/*
 * Fixes TimeProvider as the o_2 type argument in a named subclass.
 */
package app.di

import app.platform.TimeProvider
import gh.o_2

class PromoBindingKeyOne : o_2<TimeProvider>()
