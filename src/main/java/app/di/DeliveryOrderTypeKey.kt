package app.di

import recaptcha.RecaptchaWrapper
import gh.o_2

class DeliveryOrderTypeKey : o_2<RecaptchaWrapper>()
