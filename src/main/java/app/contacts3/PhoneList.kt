/*
 * Wraps a list of phone strings so it can be passed as Serializable.
 */
package app.contacts3

import java.io.Serializable

class PhoneList(val phones: List<String>) : Serializable
