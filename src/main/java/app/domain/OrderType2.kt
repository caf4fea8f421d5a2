/*
 * Two order types, with ACTIVE_ORDER returned as the default.
 */
package app.domain

enum class OrderType2 {
    ACTIVE_ORDER,
    SENDER_ONLY;
    
    companion object {
        fun getDefault(): OrderType2 = ACTIVE_ORDER
    }
}
