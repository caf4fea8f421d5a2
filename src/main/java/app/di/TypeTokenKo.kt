/*
 * Records TimerController as the generic argument of its o_2 superclass.
 */
package app.di

import gh.o_2
import timer.TimerController

class TypeTokenKo : o_2<TimerController>()
