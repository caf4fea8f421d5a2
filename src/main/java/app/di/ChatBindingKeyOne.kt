/*
 * Fixes ClientContactPolicy as the o_2 type argument in a named subclass.
 */
package app.di

import app.elvolio.ClientContactPolicy
import gh.o_2

class ChatBindingKeyOne : o_2<ClientContactPolicy>()
