/*
 * Empty subclass of o_2 whose type argument is ListenerHolder.
 */
package app.di

import app.ui.callbacks.ListenerHolder
import gh.o_2

class CallbackHolderToken : o_2<ListenerHolder>()
