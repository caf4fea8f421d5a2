/*
 * Reads one framed packet from a socket and rebuilds a Packet, undoing the layers
 * PacketWriter.encodePacket adds. A frame is a 4-byte length followed by that many bytes: a 5-byte
 * header, which is dropped, and then AES ciphertext. After AesCipher decrypts it, the first 2
 * bytes become the Packet's number and the remaining bytes become its proto bytes. Reads block on
 * the socket's input stream, and the methods throw IOException on a frame that is too short or on
 * an early end of stream.
 */
package net

import app.tcp.core.Packet
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.Socket

object PacketReader {

    private const val READ_CHUNK_SIZE = 8192

    private fun stripHeader(packetBody: ByteArray): ByteArray {
        // Убираем 5 байтов пустого заголовка
        if (packetBody.size < 5) {
            throw IOException("Packet body too short: ${packetBody.size}")
        }
        val payload = ByteArray(packetBody.size - 5)
        System.arraycopy(packetBody, 5, payload, 0, payload.size)
        return payload
    }

    private fun readBody(socket: Socket): ByteArray {
        // The prefix counts only the bytes after it, so exactly that many are read next; readFully
        // rejects a negative value.
        val length = readLength(socket)
        return readFully(socket, length)
    }

    private fun parseLength(decryptedBody: ByteArray): Int {
        if (decryptedBody.size < 2) {
            throw IOException("Decrypted body too short: ${decryptedBody.size}")
        }
        // Only bytes 0 and 1 are copied and the other two stay zero, so the result comes from the
        // first two decrypted bytes alone.
        val lenBuf = ByteArray(4)
        System.arraycopy(decryptedBody, 0, lenBuf, 0, 2)
        return ByteCodec.toInt(lenBuf)
    }

    private fun readLength(socket: Socket): Int {
        val lenBytes = readFully(socket, 4)
        val length = ByteCodec.toInt(lenBytes)
        return length
    }

    private fun stripLength(decryptedBody: ByteArray): ByteArray {
        // Убираем первые 2 байта номера пакета
        if (decryptedBody.size < 2) {
            throw IOException("Decrypted body too short: ${decryptedBody.size}")
        }
        val protoBytes = ByteArray(decryptedBody.size - 2)
        System.arraycopy(decryptedBody, 2, protoBytes, 0, protoBytes.size)
        return protoBytes
    }

    private fun readFully(
        socket: Socket,
        size: Int,
    ): ByteArray {
        if (size < 0) {
            throw IOException("Invalid length: $size")
        }
        // A size of 0 returns at once and never reads the stream.
        if (size == 0) return ByteArray(0)
        // For example, size 20000 uses an 8192-byte chunk and needs at least three reads. A read
        // can return fewer bytes than asked, so the loop keeps going until remaining reaches zero.
        val chunk = ByteArray(minOf(size, READ_CHUNK_SIZE))
        val output = ByteArrayOutputStream(chunk.size)
        var remaining = size
        while (remaining > 0) {
            val read = socket.inputStream.read(chunk, 0, minOf(remaining, chunk.size))
            if (read < 0) {
                throw IOException("No bytes to read in socket")
            }
            output.write(chunk, 0, read)
            remaining -= read
        }
        return output.toByteArray()
    }

    fun readPacket(socket: Socket): Packet {
        val packetBodyEncrypted = readBody(socket)

        val packetBodyWithoutHeaderEncrypted = stripHeader(packetBodyEncrypted)
        val decryptedBody = decryptBody(packetBodyWithoutHeaderEncrypted)
        val length = parseLength(decryptedBody)
        val protoBodyBytes = stripLength(decryptedBody)

        return Packet(
            length,
            protoBodyBytes,
        )
    }

    private fun decryptBody(encryptedBody: ByteArray): ByteArray {
        return AesCipher.decryptPacket(encryptedBody)
    }

}
