/*
 * Maps the palette objects onto the AppColors semantic groups for the light appearance, filling
 * the same slots as DarkSemanticColors with different shade choices in most of them. Each group is
 * built in a lazy block on first request and cached afterwards. The text and surface groups
 * implement the AppColors members through delegation. The remaining groups are private Lazy
 * holders built only when their value is read. Equality, hash and string form are fixed, since the
 * object is a single instance with no varying fields.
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
internal object LightSemanticColors : AppColors {

    /**
     * Background group; start and end both take baseShade9 and center takes baseShade10, and
     * positive uses accentShade6 where the dark object uses accentShade2. As a plain Lazy, it runs
     * only when snapshot.value is read.
     */
    private val snapshot = lazy {
        Background(
            start = BasePalette.baseShade9,
            end = BasePalette.baseShade9,
            center = BasePalette.baseShade10,
            accent = Background.BackgroundAccent(
                primary = AccentPalette.accentShade2,
                secondary = AccentPalette.accentShade6,
                tertiary = BasePalette.baseShade6,
                quaternary = AccentPalette.accentShade11,
            ),
            positive = Background.BackgroundPositive(primary = AccentPalette.accentShade6),
            neutral = BasePalette.baseShade13,
            button = Background.BackgroundButton(
                primary = AccentPalette.accentShade2,
                secondary = BasePalette.baseShade11,
                tertiary = BasePalette.baseShade8,
                quaternary = AccentPalette.accentShade6,
                quinary = BasePalette.baseShade8,
                senary = BasePalette.baseShade14,
                septenary = BasePalette.baseShade7,
            ),
            warning = Background.BackgroundWarning(
                primary = AlertPalette.alertShade2,
                secondary = AlertPalette.alertShade7,
                tertiary = AlertPalette.alertShade6,
                quaternary = AlertPalette.alertShade11,
            ),
            sheet = BasePalette.baseShade10,
            surface = BasePalette.baseShade9,
            input = BasePalette.baseShade11,
            state = BasePalette.baseShade8,
            border = BasePalette.baseShade9,
            wallpaperBase = BasePalette.baseShade6,
            glassTint = BasePalette.baseShade11,
        )
    }

    /**
     * Built once on first read and cached. Primary is baseShade3 instead of the baseShade11 of the
     * dark object. Accent and alert use accentShade6 and alertShade6, and the button positive and
     * warning slots both take successShade7.
     */
    override val text: Text by lazy {
        Text(
            primary = BasePalette.baseShade3,
            secondary = NeutralPalette.neutralShade11,
            tertiary = NeutralPalette.neutralShade11,
            quaternary = BasePalette.baseShade3,
            quinary = NeutralPalette.neutralShade11,
            senary = NeutralPalette.neutralShade11,
            septenary = NeutralPalette.neutralShade11,
            octonary = BasePalette.baseShade6,
            nonary = BasePalette.baseShade5,
            button = Text.TextButton(
                primary = BasePalette.baseShade1,
                secondary = BasePalette.baseShade4,
                tertiary = BasePalette.baseShade5,
                quaternary = BasePalette.baseShade1,
                quinary = AlertPalette.alertShade6,
                senary = AlertPalette.alertShade5,
                positive = SuccessPalette.successShade7,
                warning = SuccessPalette.successShade7,
                neutral = BasePalette.baseShade7,
            ),
            accent = AccentPalette.accentShade6,
            alert = AlertPalette.alertShade6
        )
    }

    /**
     * Same three Error values as the dark object, so changing one without the other makes the two
     * appearances differ.
     */
    private val status = lazy {
        Error(
            primary = SuccessPalette.successShade8,
            secondary = BasePalette.baseShade7,
            tertiary = SuccessPalette.successShade7
        )
    }

    /**
     * Built once on first read; surfaceCard.primary is neutralShade11 in both appearances, so
     * ThemeSnapshot gets the same background color from either.
     */
    override val surface: Surface by lazy {
        Surface(
            surfaceCard = Surface.SurfaceCard(
                primary = NeutralPalette.neutralShade11,
                secondary = BasePalette.baseShade11,
                tertiary = BasePalette.baseShade11,
                quaternary = BasePalette.baseShade8,
                quinary = BasePalette.baseShade14,
            ),
            sheet = BasePalette.baseShade8,
            surface = BasePalette.baseShade10,
            input = BasePalette.baseShade10,
            selected = BasePalette.baseShade11,
            state = BasePalette.baseShade11,
            border = BasePalette.baseShade9,
            bottomNav = BasePalette.baseShade9,
            interaction = BasePalette.baseShade13,
            primary = NeutralPalette.neutralShade11,
            inverse = NeutralPalette.neutralShade11,
            button = BasePalette.baseShade11,
            icon = BasePalette.baseShade7,
        )
    }

    /**
     * Icon group; darkNonary takes baseShade15 here. Quaternary and quinary switch to accentShade6
     * and alertShade6, while senary and septenary keep accentShade2.
     */
    private val action = lazy {
        Icon(
            primary = BasePalette.baseShade5,
            secondary = NeutralPalette.neutralShade11,
            tertiary = SuccessPalette.successShade8,
            quaternary = AccentPalette.accentShade6,
            quinary = AlertPalette.alertShade6,
            senary = AccentPalette.accentShade2,
            septenary = AccentPalette.accentShade2,
            octonary = BasePalette.baseShade1,
            nonary = BasePalette.baseShade5,
            decimal = BasePalette.baseShade6,
            darkNonary = BasePalette.baseShade15
        )
    }

    /**
     * Border group, identical to the one in the dark object.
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
     * Divider uses baseShade8, which the Effects group below also uses.
     */
    private val outline = lazy {
        Divider(
            primary = BasePalette.baseShade8,
        )
    }

    /**
     * Effects uses baseShade8, which is fully opaque, unlike the translucent baseShade12 of the
     * dark object.
     */
    private val highlight = lazy {
        Effects(
            primary = BasePalette.baseShade8
        )
    }

    /**
     * Every LightSemanticColors reference is this one object, so the identity check decides it;
     * the type check rejects everything else, including DarkSemanticColors.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LightSemanticColors) return false
        return true
    }

    /**
     * 0x89534625 exceeds Int.MAX_VALUE, so Kotlin types it as Long; toInt keeps the low 32 bits,
     * giving a negative Int. Being constant, it stays consistent with equals.
     */
    override fun hashCode(): Int = 0x89534625.toInt()

    /**
     * Fixed string form, independent of any group values.
     */
    override fun toString(): String = "SemanticColorsLight"
}
