/*
 * Round-trips a packet through PacketWriter and PacketReader under fixed cipher keys, checks that
 * one changed byte makes reading throw, and checks HmacSigner's output for a known message.
 */
package net

import app.tcp.core.Packet
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.net.Socket
import javax.crypto.BadPaddingException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PacketCodecTest {

    /**
     * A socket that never connects, whose input stream serves the given bytes, so readPacket reads
     * a frame from memory.
     */
    private fun socketOf(bytes: ByteArray) = object : Socket() {
        private val input = ByteArrayInputStream(bytes)
        override fun getInputStream(): InputStream = input
    }

    @Before
    fun setUp() {
        // Writer and reader both use these keys, set again before each test.
        AesCipher.setKeys(ByteArray(16) { it.toByte() }, ByteArray(16) { (15 - it).toByte() }, 1)
    }

    @Test
    fun writtenPacketIsReadBack() {
        val body = "location ping".toByteArray()
        val frame = PacketWriter.encodePacket(Packet(300, body))

        // The first four bytes carry the length of what follows: a frame of N bytes starts with N
        // minus 4.
        assertEquals(frame.size - 4, ByteCodec.toInt(frame.copyOf(4)))
        val packet = PacketReader.readPacket(socketOf(frame))
        assertEquals(300, packet.packetNumber)
        assertArrayEquals(body, packet.protoBytes)
    }

    @Test(expected = BadPaddingException::class)
    fun tamperedPacketIsRefused() {
        val frame = PacketWriter.encodePacket(Packet(52, "status".toByteArray()))
        // Flips bits of the final byte; reading must then fail in decryption rather than return a
        // packet.
        frame[frame.size - 1] = (frame[frame.size - 1].toInt() xor 0x5A).toByte()
        PacketReader.readPacket(socketOf(frame))
    }

    @Test
    fun signatureIsHmacSha512AndChangesWithTheMessage() {
        // RFC 4231, test case 2
        HmacSigner.setSecret("Jefe")
        val signature = HmacSigner.sign("what do ya want for nothing?")
        assertEquals(
            "164b7a7bfcf819e2e395fbe73b56e0a387bd64222e831fd610270cd7ea250554" +
                "9758bf75c05a994a6d034f65f8f0e6fdcaeab1a34d4a6b4b636e070a38bce737",
            signature,
        )
        // A single changed character must give a different signature.
        assertNotEquals(signature, HmacSigner.sign("what do ya want for nothing!"))
    }
}
