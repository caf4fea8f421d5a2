package app.di

import push.PushRegistrar
import gh.o_2

class PushRegistrarToken : o_2<PushRegistrar>()
