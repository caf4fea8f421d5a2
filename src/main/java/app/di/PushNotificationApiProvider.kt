/*
 * Subclasses TypeReference with PushNotificationApi, keeping the argument in the superclass
 * signature.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.PushNotificationApi
import gh.TypeReference

class PushNotificationApiProvider : TypeReference<PushNotificationApi>()
