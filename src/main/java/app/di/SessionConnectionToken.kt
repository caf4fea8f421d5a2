/*
 * Empty o_2 subclass carrying SessionConnection as its type argument.
 */
package app.di

import app.session.SessionConnection
import gh.o_2

class SessionConnectionToken : o_2<SessionConnection>()
