/*
 * Empty o_2 subclass over the Retrofit-facing ProfileInfoApi that ProfileInfoApiBinding creates.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.ProfileInfoApi
import gh.o_2

class ProfileInfoApiType : o_2<ProfileInfoApi>()
