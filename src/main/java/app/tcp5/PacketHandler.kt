/*
 * Contract shared by the packet handlers: handle decodes a packet and reports through the two
 * callbacks.
 */
package app.tcp5

import app.tcp.core.Packet

interface PacketHandler {
    fun handle(packet: Packet, sendDeliveryConfirmation: (String) -> Unit, logPacket: (String) -> Unit)
}
