/*
 * Maps the palette objects onto the AppColors semantic groups for the dark appearance. Each group
 * is built in a lazy block, so no group is built until it is first requested, and later requests
 * return that same instance. The text and surface groups implement the AppColors members through
 * property delegation. The other groups are private Lazy holders that build only when their value
 * is read. Equality, hash and string form are fixed because the object has a single instance and
 * no fields that vary.
 */
package app.theme

import app.theme.AppColors.Background
import app.theme.AppColors.Border
import app.theme.AppColors.Divider
import app.theme.AppColors.Effects
import app.theme.AppColors.Error
import app.theme.AppColors.Icon
import app.theme.AppColors.Surface
import app.theme.AppColors.Text
internal object DarkSemanticColors : AppColors {

    /**
     * Builds the Background group; start and center both take baseShade1 and end takes baseShade3.
     * It is a plain Lazy rather than a delegate, so it runs only when snapshot.value is read.
     */
    private val snapshot = lazy {
        Background(
            start = BasePalette.baseShade1,
            end = BasePalette.baseShade3,
            center = BasePalette.baseShade1,
            accent = Background.BackgroundAccent(
                primary = AccentPalette.accentShade2,
                secondary = AccentPalette.accentShade6,
                tertiary = BasePalette.baseShade6,
                quaternary = AccentPalette.accentShade11,
            ),
            positive = Background.BackgroundPositive(primary = AccentPalette.accentShade2),
            neutral = BasePalette.baseShade12,
            button = Background.BackgroundButton(
                primary = AccentPalette.accentShade2,
                secondary = BasePalette.baseShade1,
                tertiary = BasePalette.baseShade3,
                quaternary = AccentPalette.accentShade6,
                quinary = BasePalette.baseShade7,
                senary = BasePalette.baseShade13,
                septenary = BasePalette.baseShade4,
            ),
            warning = Background.BackgroundWarning(
                primary = AlertPalette.alertShade2,
                secondary = AlertPalette.alertShade2,
                tertiary = AlertPalette.alertShade7,
                quaternary = AlertPalette.alertShade11,
            ),
            sheet = BasePalette.baseShade1,
            surface = BasePalette.baseShade3,
            input = BasePalette.baseShade4,
            state = BasePalette.baseShade6,
            border = BasePalette.baseShade5,
            wallpaperBase = BasePalette.baseShade1,
            glassTint = BasePalette.baseShade15,
        )
    }

    /**
     * The first read builds the Text under the default synchronized mode of lazy and caches it.
     * Primary is baseShade11, five ordinal slots share neutralShade11, and the button positive and
     * warning slots both take successShade8.
     */
    override val text: Text by lazy {
        Text(
            primary = BasePalette.baseShade11,
            secondary = NeutralPalette.neutralShade11,
            tertiary = NeutralPalette.neutralShade11,
            quaternary = BasePalette.baseShade3,
            quinary = NeutralPalette.neutralShade11,
            senary = NeutralPalette.neutralShade11,
            septenary = NeutralPalette.neutralShade11,
            octonary = BasePalette.baseShade6,
            nonary = BasePalette.baseShade8,
            button = Text.TextButton(
                primary = BasePalette.baseShade3,
                secondary = BasePalette.baseShade11,
                tertiary = BasePalette.baseShade1,
                quaternary = BasePalette.baseShade10,
                quinary = AlertPalette.alertShade2,
                senary = AlertPalette.alertShade6,
                positive = SuccessPalette.successShade8,
                warning = SuccessPalette.successShade8,
                neutral = BasePalette.baseShade6,
            ),
            accent = AccentPalette.accentShade2,
            alert = AlertPalette.alertShade2,
        )
    }

    /**
     * Error group; primary and tertiary come from SuccessPalette shades 8 and 7, the same three
     * values LightSemanticColors uses.
     */
    private val status = lazy {
        Error(
            primary = SuccessPalette.successShade8,
            secondary = BasePalette.baseShade7,
            tertiary = SuccessPalette.successShade7
        )
    }

    /**
     * Built once on first read; ThemeSnapshot copies surfaceCard.primary from here as its
     * background color.
     */
    override val surface: Surface by lazy {
        Surface(
            surfaceCard = Surface.SurfaceCard(
                primary = NeutralPalette.neutralShade11,
                secondary = BasePalette.baseShade4,
                tertiary = BasePalette.baseShade1,
                quaternary = BasePalette.baseShade3,
                quinary = BasePalette.baseShade13
            ),
            sheet = BasePalette.baseShade6,
            surface = BasePalette.baseShade1,
            input = BasePalette.baseShade1,
            selected = BasePalette.baseShade4,
            state = BasePalette.baseShade4,
            border = BasePalette.baseShade3,
            bottomNav = BasePalette.baseShade3,
            interaction = BasePalette.baseShade12,
            primary = NeutralPalette.neutralShade11,
            inverse = NeutralPalette.neutralShade11,
            button = BasePalette.baseShade11,
            icon = BasePalette.baseShade8,
        )
    }

    /**
     * Icon group; quaternary, senary and septenary all take accentShade2, and darkNonary takes
     * baseShade11 where the light object uses baseShade15.
     */
    private val action = lazy {
        Icon(
            primary = BasePalette.baseShade8,
            secondary = NeutralPalette.neutralShade11,
            tertiary = SuccessPalette.successShade8,
            quaternary = AccentPalette.accentShade2,
            quinary = AlertPalette.alertShade2,
            senary = AccentPalette.accentShade2,
            septenary = AccentPalette.accentShade2,
            octonary = BasePalette.baseShade3,
            nonary = BasePalette.baseShade7,
            decimal = BasePalette.baseShade4,
            darkNonary = BasePalette.baseShade11
        )
    }

    /**
     * Border group holding only an accent pair; it is identical in both semantic color objects.
     */
    private val icon = lazy {
        Border(
            accent = Border.BorderAccent(
                primary = AccentPalette.accentShade2,
                secondary = BasePalette.baseShade7
            ),
        )
    }

    /**
     * Divider uses baseShade5, the same value as the border slot of the Background group above.
     */
    private val outline = lazy {
        Divider(
            primary = BasePalette.baseShade5,
        )
    }

    /**
     * Effects uses baseShade12, which is the RGB of baseShade3 at alpha 0xF2.
     */
    private val highlight = lazy {
        Effects(
            primary = BasePalette.baseShade12
        )
    }

    /**
     * Every DarkSemanticColors reference is this one object, so the identity check decides it. The
     * type check returns false for anything else, including LightSemanticColors.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DarkSemanticColors) return false
        return true
    }

    /**
     * Constant hash, which stays consistent with equals since every equal reference is the same
     * object.
     */
    override fun hashCode(): Int = 0x5f410087

    /**
     * Fixed string form, independent of any group values.
     */
    override fun toString(): String = "SemanticColorsDark"
}
