/*
 * Fixes o_2's type argument to RegisterStatusPresenter, the type RegisterStatusProvider returns.
 */
package app.di

import ua.com.evrivel.uklondriver.features.register.status.RegisterStatusPresenter
import gh.o_2

class RegisterStatusTypeToken : o_2<RegisterStatusPresenter>()
