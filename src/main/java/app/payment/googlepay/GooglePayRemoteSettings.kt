/*
 * Holds one gateway's Google Pay settings, bound by Gson from JSON keys such as those built in
 * GooglePayConfigs, with value equality over all six fields.
 */
package app.payment.googlepay

import com.google.gson.annotations.SerializedName

class GooglePayRemoteSettings {

    /**
     * Being lateinit with a private setter, this field cannot be assigned from outside and is
     * filled by Gson reflection. Reading it before that throws
     * UninitializedPropertyAccessException, and toString, equals and hashCode throw too.
     */
    @SerializedName("gateway")
    lateinit var gateway: String
        private set

    @SerializedName("gatewayMerchantId")
    lateinit var gatewayMerchantId: String
        private set

    /**
     * Nullable with a null default, to match JSON such as the ipay config that has no merchantId
     * key.
     */
    @SerializedName("merchantId")
    var merchantId: String? = null
        private set

    @SerializedName("merchantName")
    lateinit var merchantName: String
        private set

    @SerializedName("allowedAuthMethods")
    var allowedAuthMethods: List<String>? = null
        private set

    @SerializedName("allowedCardNetworks")
    var allowedCardNetworks: List<String>? = null
        private set

    override fun toString(): String {
        return "GooglePayRemoteSettings(gateway='$gateway', gatewayMerchantId='$gatewayMerchantId', merchantId='$merchantId', " +
                "merchantName='$merchantName', allowedAuthMethods=$allowedAuthMethods, allowedCardNetworks=$allowedCardNetworks)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GooglePayRemoteSettings) return false

        if (gateway != other.gateway) return false
        if (gatewayMerchantId != other.gatewayMerchantId) return false
        if (merchantId != other.merchantId) return false
        if (merchantName != other.merchantName) return false
        // List equality compares element by element and depends on order, so the same networks
        // listed in another order are not equal.
        if (allowedAuthMethods != other.allowedAuthMethods) return false
        if (allowedCardNetworks != other.allowedCardNetworks) return false

        return true
    }

    override fun hashCode(): Int {
        var result = gateway.hashCode()
        result = 31 * result + gatewayMerchantId.hashCode()
        // A null nullable field adds 0, which keeps hashCode consistent with equals, since equals
        // treats two nulls as equal.
        result = 31 * result + (merchantId?.hashCode() ?: 0)
        result = 31 * result + merchantName.hashCode()
        result = 31 * result + (allowedAuthMethods?.hashCode() ?: 0)
        result = 31 * result + (allowedCardNetworks?.hashCode() ?: 0)
        return result
    }
}
