/*
 * Subclass of o_2 parameterized with SubscriptionManager, used by SubscriptionManagerProvider.
 */
package app.system.services

import android.telephony.SubscriptionManager
import gh.o_2

class SubscriptionManagerTypeToken : o_2<SubscriptionManager>()
