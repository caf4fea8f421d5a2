package app.di

import app.progress.ProgressContentFactoryProvider
import gh.o_2

class MainProgressContentFactoryProviderKey : o_2<ProgressContentFactoryProvider>()
