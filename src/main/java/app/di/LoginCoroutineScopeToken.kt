/*
 * Subclasses o_2 with the kotlinx.coroutines CoroutineScope interface as its argument.
 */
package app.di

import kotlinx.coroutines.CoroutineScope
import gh.o_2

class LoginCoroutineScopeToken : o_2<CoroutineScope>()
