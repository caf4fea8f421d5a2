/*
 * Captures AppCoroutineScope; SoundAlertControllerProvider builds its coroutine scope key from it.
 */
package app.di

import typetokens.TypeCapture
import async.AppCoroutineScope

internal class AppCoroutineScopeTypeToken : TypeCapture<AppCoroutineScope>()
