package app.tcp.core

/** One TCP frame: the 2-byte packet number and the protobuf body that follows it. */
class Packet(
    val packetNumber: Int,
    val protoBytes: ByteArray,
)
