/*
 * Maps sorting kinds between the wire numbers 0 to 2 and enum constants. forNumber converts a
 * number to a constant and getNumber converts back, with UNRECOGNIZED standing for any other
 * number.
 */
package unnamed;

public enum SortingType
        implements com.google.protobuf.Internal.EnumLite {
    SORTING_TYPE_UNSPECIFIED(0),
    SORTING_TYPE_BY_APPEARANCE(1),
    SORTING_TYPE_BY_DISTANCE(2),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        // Throws for UNRECOGNIZED, since it carries no real wire number.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static SortingType forNumber(int value) {
        switch (value) {
            case 0:
                return SORTING_TYPE_UNSPECIFIED;
            case 1:
                return SORTING_TYPE_BY_APPEARANCE;
            case 2:
                return SORTING_TYPE_BY_DISTANCE;
            default:
                // Numbers other than 0, 1 and 2 return null, and the caller chooses the fallback.
                return null;
        }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            SortingType> valueFinder =
            new com.google.protobuf.Internal.EnumLiteMap<
                    SortingType>() {
                @Override
                public SortingType findValueByNumber(int number) {
                    // Delegates to forNumber so this map and the static lookup stay identical.
                    return SortingType.forNumber(number);
                }
            };

    private final int value;

    private SortingType(int value) {
        this.value = value;
    }
}
