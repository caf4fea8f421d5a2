/*
 * Builds Google Pay gateway settings as JSON strings, with one function per payment gateway and a
 * build flag as the argument. Every string uses the same keys that GooglePayRemoteSettings binds
 * with @SerializedName, so each result fits that class's shape. The ipay string and the release
 * unlimint string leave out merchantId, which that class keeps nullable. All variants allow
 * PAN_ONLY and CRYPTOGRAM_3DS auth on the MASTERCARD and VISA networks. trimIndent removes the
 * shared leading indent and the blank first and last lines of each raw string, so the differing
 * source indents never reach the output.
 */
package app.payment.googlepay

/**
 * Holds no state, so the output depends only on which function is called and the flag passed to
 * it.
 */
object GooglePayConfigs {

    /**
     * The two fondy branches differ only in their gatewayMerchantId and merchantId values;
     * gateway, merchantName and both allowed lists are the same in each.
     */
    fun fondyConfig(isQaOrDebugBuild: Boolean): String =
        if (isQaOrDebugBuild) {
            //language=JSON
            """
            {
              "gateway": "fondyeu",
              "gatewayMerchantId": "<FONDY_TEST_MERCHANT_ID>",
              "merchantName": "Example Company",
              "merchantId": "<FONDY_TEST_MERCHANT_ID>",
              "allowedAuthMethods": [
                "PAN_ONLY",
                "CRYPTOGRAM_3DS"
              ],
              "allowedCardNetworks": [
                "MASTERCARD",
                "VISA"
              ]
            }
            """.trimIndent()
        } else {
            //language=JSON
            """
            {
              "gateway": "fondyeu",
              "gatewayMerchantId": "<FONDY_MERCHANT_ID>",
              "merchantName": "Example Company",
              "merchantId": "<FONDY_MERCHANT_ID>",
              "allowedAuthMethods": [
                "PAN_ONLY",
                "CRYPTOGRAM_3DS"
              ],
              "allowedCardNetworks": [
                "MASTERCARD",
                "VISA"
              ]
            }
            """.trimIndent()
        }

    /**
     * This string has no merchantId key, so JSON read from it supplies no value there; the
     * matching GooglePayRemoteSettings field is nullable and starts as null.
     */
    fun ipayConfig(isQaOrDebugBuild: Boolean): String =
        //language=JSON
        """
            {
              "gateway": "ipayua",
              "gatewayMerchantId": "<IPAY_MERCHANT_ID>",
              "merchantName": "Example Company",
              "allowedAuthMethods": [
                "PAN_ONLY",
                "CRYPTOGRAM_3DS"
              ],
              "allowedCardNetworks": [
                "MASTERCARD",
                "VISA"
              ]
            }
            """.trimIndent()

    /**
     * Indented deeper than the other strings in source, but trimIndent strips the common margin,
     * so the emitted JSON starts at column zero like the rest.
     */
    fun monobankConfig(isQaOrDebugBuild: Boolean): String =
        //language=JSON
        """
                {
                  "gateway": "monobank",
                  "gatewayMerchantId": "<MONOBANK_MERCHANT_ID>",
                  "merchantName": "Example Company",
                  "merchantId": "<GOOGLE_PAY_MERCHANT_ID>",
                  "allowedAuthMethods": [
                    "PAN_ONLY",
                    "CRYPTOGRAM_3DS"
                  ],
                  "allowedCardNetworks": [
                    "MASTERCARD",
                    "VISA"
                  ]
                }
                """.trimIndent()

    /**
     * Both solid branches share gateway, merchantName and merchantId; only gatewayMerchantId
     * switches on the flag.
     */
    fun solidConfig(isQaOrDebugBuild: Boolean): String =
            if (isQaOrDebugBuild) {
                //language=JSON
                """
                {
                  "gateway": "solid",
                  "gatewayMerchantId": "<SOLID_TEST_PUBLIC_KEY>",
                  "merchantName": "Example Company",
                  "merchantId": "<GOOGLE_PAY_MERCHANT_ID>",
                  "allowedAuthMethods": [
                    "PAN_ONLY",
                    "CRYPTOGRAM_3DS"
                  ],
                  "allowedCardNetworks": [
                    "MASTERCARD",
                    "VISA"
                  ]
                }
                """.trimIndent()
            } else {
                //language=JSON
                """
                {
                  "gateway": "solid",
                  "gatewayMerchantId": "<SOLID_PUBLIC_KEY>",
                  "merchantName": "Example Company",
                  "merchantId": "<GOOGLE_PAY_MERCHANT_ID>",
                  "allowedAuthMethods": [
                    "PAN_ONLY",
                    "CRYPTOGRAM_3DS"
                  ],
                  "allowedCardNetworks": [
                    "MASTERCARD",
                    "VISA"
                  ]
                }
                """.trimIndent()
            }
    /**
     * Unlike the other pairs, the unlimint branches differ in shape: the QA or debug string has
     * its own gatewayMerchantId and merchantName and includes merchantId, while the release string
     * omits merchantId entirely.
     */
    fun unlimintConfig(isQaOrDebugBuild: Boolean): String =
            if (isQaOrDebugBuild) {
                //language=JSON
                """
                {
                  "gateway": "unlimint",
                  "gatewayMerchantId": "googletest",
                  "merchantName": "Test",
                  "merchantId": "<UNLIMINT_TEST_MERCHANT_ID>",
                  "allowedAuthMethods": [
                    "PAN_ONLY",
                    "CRYPTOGRAM_3DS"
                  ],
                  "allowedCardNetworks": [
                    "MASTERCARD",
                    "VISA"
                  ]
                }
                """.trimIndent()
            } else {
                //language=JSON
                """
                {
                  "gateway": "unlimint",
                  "gatewayMerchantId": "<GOOGLE_PAY_MERCHANT_ID>",
                  "merchantName": "Example Company",
                  "allowedAuthMethods": [
                    "PAN_ONLY",
                    "CRYPTOGRAM_3DS"
                  ],
                  "allowedCardNetworks": [
                    "MASTERCARD",
                    "VISA"
                  ]
                }
                """.trimIndent()
            }
}
