package app.di

import recaptcha.RecaptchaWrapper
import gh.o_2

class AccountApiTypeKey : o_2<RecaptchaWrapper>()
