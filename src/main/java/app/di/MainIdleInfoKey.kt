package app.di

import app.auth.passkey.IdleInfo
import gh.o_2

class MainIdleInfoKey : o_2<IdleInfo>()
