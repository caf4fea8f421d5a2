/*
 * Signals a reset stream and carries its error code.
 */
package app.http2

import java.io.IOException

class StreamResetException(@JvmField val errorCode: ErrorCode) : IOException("stream was reset: $errorCode")
