package hh

/** Dial codes come without the plus, so "380" shows as "+380". */
fun formatDialCode(dialCode: String) = "+$dialCode"
