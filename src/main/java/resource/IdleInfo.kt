package resource

/** Input rules of the payment-info form. */
object IdleInfo {
    /** What the TIN field accepts while typing: up to the ten digits a TIN has, nothing else. */
    val getTinInputMask: Regex = Regex("\\d{1,10}")
}
