/*
 * Subclasses o_2 with ListenerHolder as its type argument; no body.
 */
package app.di

import app.platform.ListenerHolder
import gh.o_2

class TypeToken50 : o_2<ListenerHolder>()
