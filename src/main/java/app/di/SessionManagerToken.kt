package app.di

import app.session.SessionManager
import gh.o_2

class SessionManagerToken : o_2<SessionManager>()
