package app.di

import app.phone.PhoneConfirmationDelegate
import gh.o_2

// Token for resolving: app.phone.PhoneConfirmationDelegate
class PhoneConfirmationDelegateToken : o_2<PhoneConfirmationDelegate>()
