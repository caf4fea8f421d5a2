/*
 * Captures ClientContactPolicy as a generic superclass argument for type-keyed lookups.
 */
package di

import types.TypeReference
import app.elvolio.ClientContactPolicy

class ClientContactPolicyToken : TypeReference<ClientContactPolicy>()
