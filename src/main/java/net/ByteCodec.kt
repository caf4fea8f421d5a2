package net

/** Little-endian integer packing for the TCP frame, as PacketWriter writes the length prefix. */
object ByteCodec {

    fun toBytes(value: Int, size: Int): ByteArray = ByteArray(size) { (value shr (8 * it) and 0xFF).toByte() }

    fun toInt(bytes: ByteArray): Int =
        bytes.foldIndexed(0) { i, acc, b -> if (i < 4) acc or ((b.toInt() and 0xFF) shl (8 * i)) else acc }

    fun concat(first: ByteArray, second: ByteArray): ByteArray = first + second

    fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
