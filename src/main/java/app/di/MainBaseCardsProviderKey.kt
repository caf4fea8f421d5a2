package app.di

import app.cards.BaseCardsProvider
import gh.o_2

class MainBaseCardsProviderKey : o_2<BaseCardsProvider>()
