/*
 * Fixes o_2's type argument to SessionManagerProvider; the body is empty.
 */
package app.di

import app.session.SessionManagerProvider
import gh.o_2

class SessionManagerToken : o_2<SessionManagerProvider>()
