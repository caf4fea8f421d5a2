package app.di

import app.usecase.contacts.EtherViewModel
import gh.o_2

class MainEtherViewModelKey : o_2<EtherViewModel>()
