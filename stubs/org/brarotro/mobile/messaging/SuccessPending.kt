// Stand-in for the push-messaging SDK's depersonalize outcome (no registry serves the SDK): the
// stand-in depersonalizes at once, so it only ever reports Success.
package org.brarotro.mobile.messaging

enum class SuccessPending { Success }
