/*
 * Captures TimerController, the same type the first timer token captures.
 */
package app.di

import typetokens.TypeCapture
import timer.TimerController

internal class TimerControllerTypeToken2 : TypeCapture<TimerController>()
