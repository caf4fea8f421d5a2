/*
 * Holds fixed matching data: two compiled regular expressions and two sets of model-name strings.
 * Nothing here reads the device or runs a check; callers test their own strings against these
 * values. The properties are created once, when DeviceChecks is first accessed, so each regex is
 * compiled a single time and every caller reuses the same sets. Set lookups go through String
 * equality, so matching is exact and case-sensitive.
 */
package app.resource

/**
 * Being an object, DeviceChecks has a single instance. Its vals cannot be reassigned, and the sets
 * from setOf are exposed as read-only Set, so callers cannot add or remove names through them.
 */
object DeviceChecks {
    /**
     * The character class allows ASCII letters, digits, underscore and the symbols !@#$%^&*()-+=.
     * The backslash before the hyphen makes it literal rather than a range, and the dollar sign is
     * a plain character both inside the class and in the Kotlin string. With no anchors and a *
     * quantifier, matches() accepts "user_01!" and the empty string but rejects "my name" because
     * of the space. A search such as containsMatchIn succeeds on any input, because an empty match
     * always exists.
     */
    val namePattern = "[a-zA-Z\\d_!@#$%^&*()\\-+=]*".toRegex()
    /**
     * Anchored at both ends with +, so the text must be one or more digits and nothing else:
     * "0042" matches, while the empty string, "-5" and "4.2" do not. Under Java's default rules \d
     * means only 0 to 9. No length limit applies, so a match says nothing about whether the text
     * fits in an Int or Long.
     */
    val digitsPattern = "^\\d+$".toRegex()

    /**
     * Membership is exact: contains("Redmi 6A") is true, but "redmi 6a" or "Redmi 6A " with a
     * trailing space is false, so a caller must pass the model string unchanged. Case variants are
     * separate entries, as with "QUAD-CORE T3 p1" and "QUAD-CORE T3 P1". The entry "null" is the
     * four-letter text, so it matches only that string and never a Kotlin null. setOf drops
     * repeated entries, so listing a name twice is harmless, and contains is a hash lookup, so the
     * length of the list does not slow a check.
     */
    val deviceModels = setOf(
        "Redmi 6A", "Redmi 5A", "Redmi Go", "SM-T515", "SM-G570F", "SM-G935V", "SM-J260F",
        "HLK-AL00", "LDN-L21", "TRT-LX1", "AMN-LX9", "HUAWEI NXT-L29", "BLL-L21", "STF-AL00",
        "ELE-L29", "JSN-L22", "TECNO KF6n", "TECNO KE7", "TECNO CD7", "TECNO KG5n", "TECNO KE5j",
        "TECNO LD7", "TECNO KG7n", "TECNO BD4i", "TECNO KG5j", "TECNO KD7", "TECNO LE7n",
        "TECNO CH6n", "TECNO KE5", "TECNO CG7n", "TECNO BD4a", "TECNO LE6h", "CPH2471",
        "ZTE 2050", "ZTE 8010", "ZTE 8045", "ZTE 8030", "ZTE A7030", "ZTE Blade A7 2020", "ZTE Blade A52",
        "ZTE Blade A51 Lite", "ZTE Blade A51", "ZTE A7020", "ZTE 9047", "ZTE A7040", "ZTE Blade A31",
        "ZTE Blade A7 2019", "ZTE A7050", "ZTE 9045", "ZTE Blade A3 2020", "ZTE Blade L210", "ZTE Blade L8",
        "nubia 8150N", "ZTE Blade A522", "V2217", "MT2110", "15 Lite", "M5s", "M6 Note", "M6T", "15 Plus",
        "Meizu M8c", "meizu note8", "PRO 7 Plus", "meizu C9", "16th", "meizu X8", "16", "m3 note",
        "Infinix X669C", "Infinix X6826B", "Infinix X6515", "Infinix X676C", "Infinix X6516",
        "TECNO LH6n", "TECNO LG7n", "TECNO LG6n", "TECNO KI5q", "TECNO LF7n", "TECNO KI7", "TECNO CI6n",
        "TECNO CI8n", "TECNO BF7", "Nokia 2.3", "A11 Pro Max", "Infinix X6511", "Infinix X662",
        "Infinix X6511B", "Infinix X6816D", "Infinix X688B", "Infinix X6511E", "Infinix X695C",
        "Infinix X697", "Infinix X6812B", "VNE-LX1", "ums512_1h10_Natv", "sp7731e_1h10_native",
        "uis8581a2h10_Automotive", "M5c", "meizu note9", "8227L_demo", "YT5760B", "Neffos_C9A",
        "5048Y", "NX591J", "PMT4137_4G_EEA", "SH-Z01", "FS8032", "GIONEE M15", "LIVE 7S",
        "M2006C3LVG", "MI 9 Transparent Edition", "23049RAD8C", "SM-A013F", "SM-A7070", "DLI-TL20",
        "RVL-AL09", "COL-AL10", "BKK-AL10", "ALP-AL00", "BG2-U01", "HUAWEI CAZ-TL10", "DUK-AL20",
        "OPPO A83", "RMX3687", "RMX3560", "RMX3700", "RMX2205", "RMX3740", "RMX3706", "V2241A",
        "vivo 1904", "TECNO KG5m", "TECNO CC7", "TECNO KG5k", "TECNO KC2", "TECNO BC2c", "TECNO BB4k",
        "TECNO CH7n", "TECNO BD2p", "TECNO KF6m", "TECNO BC2", "ZTE Blade A5 2020", "ZTE Blade A53 Pro",
        "ZTE Blade A5 2019", "ZTE Blade A33+", "ZTE Blade A53", "ZTE 7060", "ZTE Blade V1000", "ZTE 9046",
        "ZTE 8046", "ZTE BLADE A0622", "ZTE BLADE V9", "Infinix X6835B", "Infinix X669D", "Infinix X6831",
        "Infinix X665E", "Infinix X670", "BV5900", "Lenovo TB-8505X", "Meizu M6s", "M5 Note", "MEIZU M6",
        "meizu M8", "MX6", "M3s", "meizu M8 lite", "m2", "U20", "TECNO BE8", "TECNO BF7n", "TECNO CH6i",
        "TECNO KH7n", "TECNO KI5m", "TECNO BF6", "LG-M700", "LM-X410.F", "G3311", "H4311", "WP13",
        "S96Pro", "S40Pro", "N30", "N100", "Armor 8", "Armor 12S", "Infinix X689F", "Infinix X663D",
        "Infinix X687", "Infinix X665B", "Infinix X692", "Infinix X657B", "5030E", "KINGKONG MINI2",
        "Neffos A5", "Neffos X1", "Neffos X1 Lite", "Coolpad_2041", "X_style_Tab_A801", "BV9700Pro",
        "s9863a1h10_Natv", "iPlay_8T", "G90", "G60", "S41", "PMT4117_3G", "KM0702", "FS8010", "AGM X3",
        "M655", "SM-T290", "SM-G900H", "BND-AL00", "LON-AL00", "PGEM10", "XT1562", "V1911A", "TECNO KF8",
        "TECNO CD6", "TECNO CC6", "TECNO LC6a", "Infinix X693", "B9212B", "F9211A", "Le X526", "PRO 7",
        "15", "PRO 6 Plus", "QUAD-CORE T3 k2001-nwd", "BQ-5731L", "Galaxy_Tab", "Neffos X1 Max",
        "Neffos_X9", "TECNO LE6", "SM-G531H", "S59", "A80Plus", "HWI-TL00", "Neffos X20", "PEPM00",
        "CAR_G20", "ZTE BLADE A520", "QUAD-CORE T3 p1", "SM-J120H", "Lenovo TB-X505L", "LM-Q610.FG",
        "Armor_X6", "MEIZU 18s Pro", "WP8 Pro", "BV5100Pro", "SM-J320F", "Lenovo TB-7304I", "TECNO BC1s",
        "AUM-L29", "DRA-LX5", "V2231A", "Infinix X663B", "TECNO Mobile CH9n", "YT9218", "M630",
        "TECNO KI5k", "Nomi_C070014", "SM-A115M", "SM-A115A", "EVA-L09", "Nexus 6", "YT9213A", "ZYp3_bsp",
        "Neffos C5a", "Redmi K20 Pro", "22041216UC", "SM-S908U", "SM-T285", "SM-G900FD", "KOB-L09",
        "PCT-AL10", "MYA-L41", "PBAM00", "Redmi 8A", "TA-1021", "Lenovo TB-7104I", "LG-M250", "F3212",
        "F5122", "Note_7P", "Note 12P", "Infinix X676B", "Infinix X6819", "iHunt Cyber Wolf 5G", "A80S",
        "X90L", "Lenovo L38011", "QUEST LITE", "KINGKONG 5 Pro", "F9212A", "TECNO KF6p", "TECNO KD6",
        "Neffos_C9", "GM8 go", "meizu 16Xs", "K2501", "Sofia 3GR Car", "Redmi 4A", "Mi 10 Pro",
        "SM-A310F", "SM-J500H", "SM-J330G", "Moto C", "XT1585", "Lenovo TB-7504X", "LG-H870S", "S86",
        "S68Pro", "Y7", "ASUS_X00RD", "Infinix X6525", "Infinix X6517", "Infinix X666B", "WP16",
        "K15_Plus", "evb3561sv_w_65_m0", "ZUK Z1", "meizu M10", "E6910", "Neffos C5s", "X-treme_PQ24",
        "M2006C3MII", "MI CC 9", "Redmi Note 10", "SM-J700H", "SM-J701M", "SM-J510FQ", "SM-C5000",
        "SM-N910C", "SM-A202K", "HUAWEI VNS-L21", "LLD-L21", "VKY-AL00", "MRD-LX1F", "moto e5 (XT1920DL)",
        "RMX3623", "V1928A", "TA-1053", "Armor 11 5G", "Power_6", "Lenovo K53a48", "ASUS_X00ID",
        "ASUS_X00DD", "S40", "C21 Pro", "Infinix X6716", "TECNO KD7h", "Infinix X658E", "Infinix X6811",
        "T40 PRO_ROW", "BQ-4030G", "t3", "Nomi_i5730", "MI MAX", "SM-A750F", "SM-G9350", "CLT-AL00",
        "moto e5 play", "Moto C Plus", "RMX3357", "Nokia 3.1", "ONE E1003", "Lenovo K33a48",
        "Lenovo TB-7304X", "Lenovo TB-X605L", "LGMP260", "G3112", "G3416", "Power Armor 19", "S30",
        "C22", "ZTE Blade L9", "ZTE 8050", "ZTE 2050RU", "T766S", "LIVE_6plus", "M2006C3LI",
        "Redmi 3", "220233L2I", "LM-X525", "ZTE 8550", "TECNO BG6", "P8_Mini", "SM-A305F", "moto g(6)",
        "WOD-LX1", "BV9100", "LG-LS993", "Infinix X6526", "6102H", "TECNO BD2d", "YT9216BJ", "9212A",
        "HTC 10", "A70 Pro", "P80X_EEA", "DiLink4.0 For BYD AUTO", "Redmi Note 3", "SM-A105G",
        "SM-A7100", "SM-J415F", "LYA-AL00", "A60Pro", "Note 8", "S99", "ZE620KL", "K9 Pro", "Infinix X6816C",
        "FF-5000", "YT9216BFJ", "F9210A", "S23Ultra", "V550_Vision", "DSB-0220", "Z40 pro",
        "QUAD-CORE A133 b3", "Redmi 3S", "SM-J530F", "SM-J610F", "V2270A", "A60Plus", "Tab 18",
        "Lenovo TB-8506X", "TIGER 10", "Infinix X682C", "meizu C9 pro", "trinket for arm64",
        "QUAD-CORE T3 P1", "Hisense Infinity H12", "KT107", "Mi Note 2", "SM-J260FU", "SCV49", "SM-E135F",
        "BAH-L09", "LM-X510K", "Infinix X6528B", "Armor 21", "Note 6", "Armor 9E", "X96Pro", "WP12 Pro",
        "rk3326_mid", "C103", "MI 5s", "SM-J600L", "FRD-L19", "POT-LX1A", "moto x4", "Moto G Play",
        "A55 Pro", "Lenovo TB-X304F", "S55", "Infinix X6810", "NX589J", "T9212B", "YT9216B", "AGM_H5",
        "ART4173", "QUANTUM_2_500_RUGGED", "SM-G781N", "HUAWEI TIT-U02", "BV9600", "G3121",
        "Infinix X672", "Infinix X668", "C19 Pro", "TIGER 12", "Neffos_C7", "px5", "MI 6X",
        "SM-G8850", "Moto Z3 Play", "RT3", "TECNO BG7n", "6025H", "QUEST", "B2021", "UJC201_64",
        "Infinix X6512", "TECNO KB8", "XPadPROLTE", "MEIZU_M5", "22101316UC", "SM-A500H", "SM-M336BU",
        "JSN-AL00a", "moto e30", "PGZ110", "TA-1033", "BV5500Pro", "BV9600Pro", "Infinix X6823C", "null",
        "9211A", "FF_866X", "A13", "V10", "G8232", "Armor_3W", "Infinix X6836", "ASUS_X00HD",
        "ZTE BLADE V0820", "ZTE Blade A5 2020RU", "ZTE Blade A7 2020RU", "A11", "Cyber 9 Pro",
        "KING_KONG_3", "BDF-P30", "Lenovo L78011", "K350t", "Infinix X687B", "Infinix X689C", "TECNO KG5",
        "HTC One_M8 dual sim", "itel P662LN", "Nomi_C070044", "Nomi i6030", "Meizu S6", "K706", "TabPro",
        "OCTA-CORE T5H DEMO", "Redmi Note 3 Pro", "HUAWEI GRA-UL00", "motorola razr", "VNA-LX2", "LM-V350",
        "Armor_X3", "P6000_Plus", "S95", "TECNO CK6n", "Infinix X6710", "Infinix X668C", "T676H",
        "Lenovo L38041", "Infinix X689B", "YT9216CJ", "9212B", "NX531J", "TECNO LC7", "M3E", "M15", "MX5",
        "STH100-1", "P600", "SM-T505N", "HUAWEI CUN-U29", "BV4900", "LG-H872", "LG-LS998", "Lenovo YT3-X50M",
        "Lenovo P1c58", "Lenovo K52e78", "TECNO LG8n", "X70", "S70Lite", "Note 13P", "H4113", "C12 Pro",
        "ZTE A2022PG", "9032X", "Q92", "NX729J", "TECNO CE7j", "itel L6006", "AGM A8", "itel L6502",
        "SM-A710L", "SM-T580", "AGS-W09", "LM-X415L", "LG-H871", "A60", "Lenovo TB-X6C6F", "ASUS_X00TDB",
        "YT7212B", "Infinix X682B", "EC30_FS", "AGM A9", "U10", "GS180", "SM-N915F", "MNA-AL00", "PCHM30",
        "V2238A", "TA-1032", "ONEPLUS A3010", "BV9900Pro", "BV6000", "BV7000 PRO", "ZTE A7000", "4188V",
        "5030F_EEA", "T431D", "Q92-A4 CPL", "HTC Desire 10 lifestyle", "TECNO Mobile KI7", "TECNO KG6",
        "itel S681LN", "Force G20", "X30", "CPH2205"
    )

    /**
     * A separate three-entry set with the same exact, case-sensitive matching. A check against
     * deviceModels never consults it, so a caller that needs both lists must query each set.
     */
    val emulatorModels = setOf(
        "sdk_gphone64_arm64", "SM-A325F", "2203121C"
    )
}
