/*
 * Subclasses o_2 with TelecomManager as its type argument.
 */
package app.system.services

import android.telecom.TelecomManager
import gh.o_2

class TelecomManagerTypeToken : o_2<TelecomManager>()
