/*
 * Typed to RecaptchaWrapper, which is named fully qualified instead of imported.
 */
package app.di

import gh.o_2

class SupportUseCaseType : o_2<ua.com.evrivel.uklondriver.utils.RecaptchaWrapper>()
