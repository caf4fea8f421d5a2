package app.di

import app.session.SessionManagerProvider
import gh.o_2

/**
 * Fixes o_2's type argument to SessionManagerProvider in class metadata.
 */
class AjBTypeToken : o_2<SessionManagerProvider>()
