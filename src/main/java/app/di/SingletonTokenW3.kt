/*
 * Module-internal o_2 subclass over DeferredOrderApprovedHandler, like SingletonTokenZ3.
 */
package app.di

import app.tcp5.DeferredOrderApprovedHandler
import gh.o_2

internal class SingletonTokenW3 : o_2<DeferredOrderApprovedHandler>()
