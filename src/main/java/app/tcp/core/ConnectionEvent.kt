/*
 * Lists the three connection events: connect, reconnect and disconnect.
 */
package app.tcp.core

enum class ConnectionEvent { CONNECT, RECONNECT, DISCONNECT }
