/*
 * Four connection states: two settled ones and two transitions between them.
 */
package app.tcp.core

enum class ConnectionState { CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED }
