/*
 * Empty subclass of o_2 whose type argument is RecaptchaWrapper; no members.
 */
package app.di

import ua.com.evrivel.uklondriver.utils.RecaptchaWrapper
import gh.o_2

class AccountApiTypeKey : o_2<RecaptchaWrapper>()
