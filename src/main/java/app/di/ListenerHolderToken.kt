/*
 * Subclasses o_2, fixing its type argument to ListenerHolder.
 */
package app.di

import app.platform.ListenerHolder
import gh.o_2

class ListenerHolderToken : o_2<ListenerHolder>()
