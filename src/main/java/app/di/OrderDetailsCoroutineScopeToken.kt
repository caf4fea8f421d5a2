/*
 * Extends o_2 with kotlinx CoroutineScope as its type argument.
 */
package app.di

import kotlinx.coroutines.CoroutineScope
import gh.o_2

class OrderDetailsCoroutineScopeToken : o_2<CoroutineScope>()
