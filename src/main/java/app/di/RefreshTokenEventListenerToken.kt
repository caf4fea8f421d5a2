/*
 * Fixes o_2's type argument to EventListener; the subclass declares no members.
 */
package app.di

import app.events2.EventListener
import gh.o_2

class RefreshTokenEventListenerToken : o_2<EventListener>()
