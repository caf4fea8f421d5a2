/*
 * Subclass of o_2 parameterized with NotificationManager, used by NotificationManagerProvider.
 */
package app.system.services

import android.app.NotificationManager
import gh.o_2

class NotificationManagerTypeToken : o_2<NotificationManager>()
