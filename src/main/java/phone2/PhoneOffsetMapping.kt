package phone2

import androidx.compose.ui.text.input.OffsetMapping

internal class PhoneOffsetMapping(
    private val mask: String,
    private val numberChar: Char
) : OffsetMapping {

    /**
     * Adds one for each separator met before the offset-th digit slot. With mask "00 000 00 00",
     * offset 3 maps to 4. An offset past the mask's digit slots maps to the mask's end.
     */
    override fun originalToTransformed(offset: Int): Int {
        var maskOffset = 0
        var i = 0
        // the bound grows with every mask separator passed
        while (i < mask.length && i < offset + maskOffset) {
            if (mask[i] != numberChar) ++maskOffset
            i++
        }
        return minOf(offset + maskOffset, mask.length)
    }

    /**
     * Subtracts the separators among the first offset mask chars, so transformed 4 ("00 0") maps
     * back to 3.
     */
    override fun transformedToOriginal(offset: Int): Int {
        var maskOffset = 0
        for (i in mask.take(offset).indices) {
            if (mask.take(offset)[i] != numberChar) ++maskOffset
        }
        return offset - maskOffset
    }
}
