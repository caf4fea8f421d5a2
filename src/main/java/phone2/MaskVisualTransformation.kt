/*
 * Compose visual transformation that places typed digits into a mask and copies the mask's
 * separators between them. Cursor positions are mapped by a PhoneOffsetMapping built from the same
 * mask and slot character.
 */
package phone2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

internal class MaskVisualTransformation(
    private val mask: String,
    private val maskNumber: Char
) : VisualTransformation {

    /**
     * Counts the digit slots in the mask; "00 000 00 00" with '0' gives 9.
     */
    private val numberCount = run {
        var count = 0
        for (i in mask.indices) if (mask[i] == maskNumber) ++count
        count
    }

    override fun filter(text: AnnotatedString): TransformedText {
        // Input longer than the slot count is cut off, not shown.
        val textWithoutMask = if (text.length > numberCount) text.take(numberCount) else text
        var index = 0
        val builder = AnnotatedString.Builder()
        if (textWithoutMask.isNotEmpty()) {
            var maskIterator = 0
            while (index < textWithoutMask.length && maskIterator < mask.length) {
                if (mask[maskIterator] != maskNumber) {
                    // Copies the separator run up to the next slot, so "123" becomes "12 3".
                    // Separators after the last typed digit are never added.
                    val nextNumberIndex = mask.indexOf(char = maskNumber, startIndex = maskIterator)
                    builder.append(mask.substring(startIndex = maskIterator, endIndex = nextNumberIndex))
                    maskIterator = nextNumberIndex
                }
                builder.append(textWithoutMask[index])
                ++index
                ++maskIterator
            }
        }
        return TransformedText(
            text = builder.toAnnotatedString(),
            offsetMapping = PhoneOffsetMapping(mask = mask, numberChar = maskNumber)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaskVisualTransformation) return false
        if (mask != other.mask) return false
        if (maskNumber != other.maskNumber) return false
        return true
    }

    /**
     * Hashes only the mask, which still agrees with equals because equal objects share a mask.
     */
    override fun hashCode(): Int {
        return mask.hashCode()
    }
}
