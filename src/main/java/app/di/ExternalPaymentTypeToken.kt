package app.di

import ua.com.evrivel.uklondriver.features.profile.transfer.calnevo.externalpaymentsystem.ExternalPaymentSystemScreen
import gh.o_2

class ExternalPaymentTypeToken : o_2<ExternalPaymentSystemScreen>()
