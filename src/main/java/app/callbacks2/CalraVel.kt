/*
 * Declares lifecycle, visibility and payment-info callbacks; the interface fixes no call order.
 */
package app.callbacks2

interface CalraVel {
    fun onShown()
    fun onDestroy()
    fun onHidden()
    fun onStart()
    fun onStop()
    fun onResume()
    fun onPause()
    fun onPaymentInfoAdded()
}
