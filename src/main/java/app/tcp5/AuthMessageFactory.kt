package app.tcp5

import app.domain.WorkerRole
import app.numeric.removeMinusSign
import app.carrier.Carrier
import net.HmacSigner
import unnamed.CarrierType
import unnamed.ConnectRequest

/**
 * Генерация TCP ConnectRequest с подписью.
 *
 * Подпись формируется из строки:
 *   `carrier.id.removeMinusSign() + ";" + nonce`
 *
 * ConnectRequest.carrierType определяет роль (DRIVER / COURIER).
 */
object AuthMessageFactory {

    fun buildAuthRequest(
        nonce: String,
        carrier: Carrier,
        deviceId: String,
        userAgent: String
    ): ConnectRequest {
        // The signed text is removeMinusSign(id), then ";", then the nonce. The nonce is also
        // sent in the request, so the receiver can rebuild the same string. Changing the order or
        // the separator changes the signature.
        val signature = HmacSigner.sign(carrier.id.removeMinusSign() + ";" + nonce)

        // This when has no else branch, so adding a WorkerRole value stops compilation here until
        // it is mapped to a carrier type.
        val carrierType = when (carrier.workerRole) {
            WorkerRole.DRIVER -> unnamed.CarrierType.CARRIER_TYPE_DRIVER
            WorkerRole.COURIER -> unnamed.CarrierType.CARRIER_TYPE_COURIER
        }

        return ConnectRequest.newBuilder()
            .setCarrierId(carrier.id)
            .setCarrierType(carrierType)
            .setNonce(nonce)
            .setRequireDeliveryConfirmation(false)
            .setSignatureHex(signature)
            .setDeviceId(deviceId)
            .setUserAgent(userAgent)
            .build()
    }
}
