/*
 * Fixes o_2's type argument to ResetPasswordApi, the type ResetPasswordApiBinding creates.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.ResetPasswordApi
import gh.o_2

class ResetPasswordApiType : o_2<ResetPasswordApi>()
