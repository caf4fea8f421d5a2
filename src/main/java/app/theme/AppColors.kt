package app.theme

import androidx.compose.ui.graphics.Color

interface AppColors {
    /**
     * Only card is readable outside this class. The other colors are private, but they still count
     * in equals, hashCode and toString, and copy() can replace them by name.
     */
    data class Surface(
        val card: Card,
        private val disabled: Color,
        private val primary: Color,
        private val primaryPressed: Color,
        private val secondary: Color,
        private val secondaryPressed: Color,
        private val tertiary: Color,
        private val tertiarySelected: Color,
        private val overlay: Color,
        private val modal: Color,
        private val navigation: Color,
        private val on: Color,
        private val off: Color
    ) {
        /**
         * Only primary can be read from outside. Changing any other color still makes two Card
         * values unequal.
         */
        data class Card(
            private val border: Color,
            val primary: Color,
            private val secondary: Color,
            private val secondaryPressed: Color,
            private val tertiary: Color
        )

    }

    /**
     * The parameter order is not consistent: tertiary comes before secondary, and Btn lists
     * secondaryPressed before primaryPressed. Positional construction must follow this exact
     * order, so use named arguments.
     */
    data class Bg(
        private val primary: Color,
        private val tertiary: Color,
        private val secondary: Color,
        private val accent: Accent,
        private val positive: Positive,
        private val overlay: Color,
        private val btn: Btn,
        private val warning: Warning,
        private val primaryPressed: Color,
        private val tertiarySelected: Color,
        private val secondaryPressed: Color,
        private val disabled: Color,
        private val off: Color,
        private val disabledDark: Color,
        private val btnGroup: Color
    ) {
        data class Accent(
            private val default: Color,
            private val pressed: Color,
            private val disabled: Color,
            private val transparent: Color
        )

        data class Warning(
            private val main: Color,
            private val dark: Color,
            private val darker: Color,
            private val transparent: Color
        )

        data class Btn(
            private val primary: Color,
            private val secondary: Color,
            private val secondaryPressed: Color,
            private val primaryPressed: Color,
            private val disabled: Color,
            private val tertiary: Color,
            private val active: Color
        )

        data class Positive(
            private val default: Color
        )
    }


    /**
     * Implementations must provide only surface and text. The other nested types are not reachable
     * through this interface.
     */
    val surface: Surface
    val text: Text

    data class Error(
        private val default: Color,
        private val disabled: Color,
        private val pressed: Color
    )

    data class Border(
        private val accent: Accent
    ) {
        data class Accent(
            private val accent: Color,
            private val disabled: Color
        )
    }

    data class Icon(
        private val default: Color,
        private val focus: Color,
        private val error: Color,
        private val success: Color,
        private val warning: Color,
        private val active: Color,
        private val accent: Color,
        private val secondary: Color,
        private val muted: Color,
        private val disabled: Color,
        private val white: Color
    )

    data class Effects(
        private val shadow: Color
    )

    data class Divider(
        private val default: Color
    )

    /**
     * Only primary and caption are public. The other fields can only be set through the
     * constructor or copy().
     */
    data class Text(
        val primary: Color,
        private val secondary: Color,
        private val muted: Color,
        private val black: Color,
        private val error: Color,
        private val success: Color,
        private val link: Color,
        private val disabled: Color,
        val caption: Color,
        private val btn: Btn,
        private val accent: Color,
        private val warning: Color
    ) {
        data class Btn(
            private val primary: Color,
            private val secondary: Color,
            private val disabled: Color,
            private val inverse: Color,
            private val warning: Color,
            private val warningPressed: Color,
            private val error: Color,
            private val errorPressed: Color,
            private val muted: Color
        )
    }


}
