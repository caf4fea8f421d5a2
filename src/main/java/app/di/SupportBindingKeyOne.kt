/*
 * Subclassing keeps IdleTimer in the o_2 superclass signature despite erasure.
 */
package app.di

import gh.o_2
import timer.IdleTimer

class SupportBindingKeyOne : o_2<IdleTimer>()
