/*
 * Builds the wire bytes for a Packet in a fixed order: the 2-byte number and the proto bytes, then
 * AES encryption, then 5 zero header bytes, then a 4-byte length prefix. PacketReader removes
 * these layers in reverse.
 */
package net

import app.tcp.core.Packet

object PacketWriter {

    /**
     * The value is written little-endian: 300 (0x12C) becomes 2C 01 00 00.
     */
    private fun encodeLength(length: Int): ByteArray {
        val lenBuf = ByteArray(4)
        lenBuf[0] = (length and 0xFF).toByte() // мл. байт
        lenBuf[1] = ((length shr 8) and 0xFF).toByte()
        lenBuf[2] = ((length shr 16) and 0xFF).toByte()
        lenBuf[3] = ((length shr 24) and 0xFF).toByte()
        return lenBuf
    }

    private fun buildFrame(packet: Packet): ByteArray {
        // номер пакета занимает 2 байта
        val opcodeBytes = ByteCodec.toBytes(packet.packetNumber, 2)
        return ByteCodec.concat(opcodeBytes, packet.protoBytes)
    }

    private fun addPlaceholderHeader(encryptedBytes: ByteArray): ByteArray {
        val header = ByteArray(5) // 5 нулевых байтов
        return ByteCodec.concat(header, encryptedBytes) // header + frame
    }

    private fun addLengthPrefix(extendedBody: ByteArray): ByteArray {
        // The length counts the header and the ciphertext but not the prefix itself; for example,
        // a 32-byte ciphertext gives 37.
        val lenBytes = encodeLength(extendedBody.size)
        return ByteCodec.concat(lenBytes, extendedBody) // lenBuf + header + encrypted
    }

    fun encodePacket(packet: Packet): ByteArray {
        return buildFrame(packet)
            .let { AesCipher.encryptPacket(it) }
            .let { addPlaceholderHeader(it) }
            .let { addLengthPrefix(it) }
    }
}
