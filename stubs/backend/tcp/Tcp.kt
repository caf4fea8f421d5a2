// Part of the back-end stand-in (see StandIn.kt): the TCP side, the server the app's drivers and couriers
// keep a connection to, on this machine only, in the app's framing: uint32 little-endian length, a 5-byte
// header, then AES/CBC (the key and IV handed out by the TCP configuration call) over a uint16 little-endian
// packet number and the protobuf message. The handshake: server 3 {nonce}, app 4 ConnectRequest signed with
// HMAC-SHA512 over "<carrier id without '-'>;<nonce>", server 5 when the signature holds (2 {error_code 66}
// when it doesn't).
//
// What other areas use (`standIn.tcp`, started with the stand-in's first use of it):
//   push(carrierId, packetNumber, body)  sends a packet to that carrier's connections (null: to every
//                                        carrier connected); returns how many connections got it
//   Proto()                              writes a message body: Proto().string(91, id).message(16, Proto()...).bytes()
//   connected / awaitConnected(id)       the carriers whose handshake succeeded and still connected
//   received                             the packets the app sent (carrier, number, body), newest last
//   onReceived += { packet -> ... }      runs as each packet the app sends comes in
//   drop(carrierId)                      closes that carrier's connections (null: all), as a lost network does
package backend.tcp

import backend.StandIn
import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.SecureRandom
import java.util.Base64
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

private val servers = Collections.synchronizedMap(WeakHashMap<StandIn, Tcp>())

/**
 * The TCP server of this stand-in, listening from its first use on. Several threads may ask for it at once (the
 * HTTP handlers', the tests'): one lock for the lookup and the creation, or two threads each start a server of their own.
 */
val StandIn.tcp: Tcp get() = synchronized(servers) { servers.getOrPut(this) { Tcp().also { it.start() } } }

class Tcp {
    class Received(val carrierId: String?, val packetNumber: Int, val body: ByteArray)

    private val random = SecureRandom()
    val key = ByteArray(16).also(random::nextBytes)
    val iv = ByteArray(16).also(random::nextBytes)
    val secret: String = Base64.getEncoder().encodeToString(ByteArray(24).also(random::nextBytes))

    private var server: ServerSocket? = null
    val port: Int get() = server!!.localPort
    private val connections = CopyOnWriteArrayList<Connection>()
    val received = CopyOnWriteArrayList<Received>()

    /** Carrier ids whose handshake succeeded and whose connection is open. */
    val connected: Set<String> get() = connections.mapNotNull { it.carrierId }.toSet()

    /** Called once a carrier's handshake succeeded (the areas' pushes on connect, e.g. the driver's status). */
    val onConnected = CopyOnWriteArrayList<(String) -> Unit>()

    /** Called with each packet the app sends, on its connection's thread (the areas' answers to it). */
    val onReceived = CopyOnWriteArrayList<(Received) -> Unit>()

    fun start() {
        val socket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        server = socket
        thread("backend-tcp") {
            while (!socket.isClosed) {
                val client = runCatching { socket.accept() }.getOrNull() ?: break
                Connection(client).also { connections += it; thread("backend-tcp-client") { it.serve() } }
            }
        }
    }

    fun stop() {
        server?.close()
        drop(null)
    }

    fun push(carrierId: String?, packetNumber: Int, body: ByteArray): Int =
        connections.filter { it.carrierId != null && (carrierId == null || it.carrierId == carrierId) }
            .count { it.send(packetNumber, body) }

    fun drop(carrierId: String?) = connections.filter { carrierId == null || it.carrierId == carrierId }.forEach { it.close() }

    fun awaitConnected(carrierId: String, timeoutMillis: Long = 10_000): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (carrierId !in connected && System.currentTimeMillis() < end) Thread.sleep(20)
        return carrierId in connected
    }

    // this@Tcp: inside apply, a bare iv would be the cipher's own (null before init).
    private fun cipher(mode: Int) = Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(this@Tcp.iv)) }

    private fun sign(text: String): String = Mac.getInstance("HmacSHA512").run {
        init(SecretKeySpec(secret.toByteArray(), "HmacSHA512"))
        doFinal(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    private inner class Connection(private val socket: Socket) {
        @Volatile var carrierId: String? = null
        private val nonce = java.util.UUID.randomUUID().toString()

        fun serve() {
            try {
                send(3, Proto().string(1, nonce).bytes())
                val input = DataInputStream(socket.getInputStream())
                while (true) {
                    val length = Integer.reverseBytes(input.readInt())
                    val frame = ByteArray(length).also(input::readFully)
                    val plain = cipher(Cipher.DECRYPT_MODE).doFinal(frame, 5, length - 5)
                    val number = (plain[0].toInt() and 0xFF) or ((plain[1].toInt() and 0xFF) shl 8)
                    val body = plain.copyOfRange(2, plain.size)
                    val packet = Received(carrierId, number, body).also { received += it }
                    onReceived.forEach { it(packet) }
                    if (number == 4) handshake(strings(body))
                }
            } catch (_: IOException) {
            } finally {
                close()
            }
        }

        /** ConnectRequest: nonce (2), signature_hex (3), carrier_id (5). */
        private fun handshake(request: Map<Int, String>) {
            val carrier = request[5].orEmpty()
            if (request[2] != nonce || request[3] != sign(carrier.replace("-", "") + ";" + nonce)) {
                send(2, Proto().int(1, 66).string(2, "invalid data signature").bytes())
                return
            }
            carrierId = carrier
            send(5, ByteArray(0))
            onConnected.forEach { it(carrier) }
        }

        @Synchronized
        fun send(number: Int, body: ByteArray): Boolean = runCatching {
            val plain = byteArrayOf(number.toByte(), (number shr 8).toByte()) + body
            val frame = ByteArray(5) + cipher(Cipher.ENCRYPT_MODE).doFinal(plain)
            val length = frame.size
            socket.getOutputStream().apply {
                write(byteArrayOf(length.toByte(), (length shr 8).toByte(), (length shr 16).toByte(), (length shr 24).toByte()) + frame)
                flush()
            }
        }.isSuccess

        fun close() {
            connections -= this
            runCatching { socket.close() }
        }
    }

    /** The string fields of a message, by field number. */
    private fun strings(body: ByteArray): Map<Int, String> {
        val input = CodedInputStream.newInstance(body)
        val fields = HashMap<Int, String>()
        while (true) {
            val tag = input.readTag()
            if (tag == 0) return fields
            if (tag and 7 == 2) fields[tag ushr 3] = input.readStringRequireUtf8() else input.skipField(tag)
        }
    }

    private fun thread(name: String, body: () -> Unit) = Thread(body, name).apply { isDaemon = true; start() }
}

/** A protobuf message body written field by field (field numbers of the app's messages in unnamed/). */
class Proto {
    private val out = ByteArrayOutputStream()
    private val coded = CodedOutputStream.newInstance(out)

    fun string(field: Int, value: String?) = apply { if (!value.isNullOrEmpty()) coded.writeString(field, value) }
    fun int(field: Int, value: Int?) = apply { if (value != null && value != 0) coded.writeInt32(field, value) }
    fun long(field: Int, value: Long?) = apply { if (value != null && value != 0L) coded.writeInt64(field, value) }
    fun float(field: Int, value: Float?) = apply { if (value != null && value != 0f) coded.writeFloat(field, value) }
    fun bool(field: Int, value: Boolean?) = apply { if (value == true) coded.writeBool(field, true) }
    fun message(field: Int, value: Proto?) = apply { if (value != null) coded.writeByteArray(field, value.bytes()) }

    fun bytes(): ByteArray {
        coded.flush()
        return out.toByteArray()
    }
}
