package app.ui.components

import androidx.compose.ui.text.TextStyle

/**
 * Represents a pair of text values, each with its own style.
 *
 * @property text1 The first text value to display.
 * @property text2 An optional second text value to display.
 */
class TwoTextFieldsItem(
    val text1: TextValue,
    val text2: TextValue?
) {

    /**
     * Represents a single text value with associated styling.
     *
     * @property text The string content to be displayed.
     * @property textStyle The style to apply to the text, or null.
     */
    class TextValue(
        val text: String,
        val textStyle: TextStyle?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TextValue) return false

            if (text != other.text) return false
            if (textStyle != other.textStyle) return false

            return true
        }

        override fun hashCode(): Int {
            var result = text.hashCode()
            // A null style adds 0, which is consistent with equals, where two null styles compare
            // equal.
            result = 31 * result + (textStyle?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TextValue(text=$text, textStyle=$textStyle)"
        }

    }

    /**
     * Equality delegates to TextValue.equals, so separate but equal TextValue instances still make
     * the items equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TwoTextFieldsItem) return false

        if (text1 != other.text1) return false
        if (text2 != other.text2) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text1.hashCode()
        // A missing second text adds 0. For example, if text1 hashes to h, the result is 31 * h.
        result = 31 * result + (text2?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TwoTextFieldsItem(text1=$text1, text2=$text2)"
    }

}
