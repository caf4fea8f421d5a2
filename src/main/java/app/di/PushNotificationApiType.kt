/*
 * Subclasses o_2 over the Retrofit-facing PushNotificationApi that PushNotificationApiBinding
 * creates.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.PushNotificationApi
import gh.o_2

class PushNotificationApiType : o_2<PushNotificationApi>()
