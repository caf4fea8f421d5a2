/*
 * Module-internal subclass of o_2 over ConfirmPhoneApi, adding no members.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.ConfirmPhoneApi
import gh.o_2

internal class ConfirmPhoneApiToken : o_2<ConfirmPhoneApi>()
