/*
 * Captures TimerController as a runtime type argument for a TypeKey.
 */
package app.di

import typetokens.TypeCapture
import timer.TimerController

internal class TimerControllerTypeToken : TypeCapture<TimerController>()
