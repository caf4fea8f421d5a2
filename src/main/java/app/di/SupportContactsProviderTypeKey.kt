package app.di

import support.SupportContactsProvider
import gh.o_2

class SupportContactsProviderTypeKey : o_2<SupportContactsProvider>()
