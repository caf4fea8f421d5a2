package app.di

import app.session.SessionManager
import gh.o_2

/**
 * Fixes o_2's type argument to SessionManager in class metadata.
 */
class AjBTypeToken : o_2<SessionManager>()
