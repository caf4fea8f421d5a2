/*
 * Subclass of o_2 parameterized with NfcManager; NfcManagerProvider creates one and calls a() on
 * it.
 */
package app.system.services

import android.nfc.NfcManager
import gh.o_2

class NfcManagerTypeToken : o_2<NfcManager>()
