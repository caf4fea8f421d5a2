package app.di

import app.ui.callbacks.CallbackHolder
import gh.o_2

class CallbackHolderToken : o_2<CallbackHolder>()
