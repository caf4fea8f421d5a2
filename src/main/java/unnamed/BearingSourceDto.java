/*
 * Converts between the wire numbers of a protobuf enum and its constants. Numbers 0, 1 and 2 map
 * to the unspecified, GPS and calculated constants. forNumber returns null for any other number,
 * and getNumber throws for UNRECOGNIZED, the constant kept for unknown numbers.
 */
package unnamed;

public enum BearingSourceDto
        implements com.google.protobuf.Internal.EnumLite {
    BEARING_SOURCE_UNSPECIFIED(0),
    BEARING_SOURCE_GPS(1),
    BEARING_SOURCE_CALCULATED(2),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * No constant stands in for an unknown number; for example, forNumber(5) returns null rather
     * than UNRECOGNIZED.
     */
    public static BearingSourceDto forNumber(int value) {
        switch (value) {
            case 0:
                return BEARING_SOURCE_UNSPECIFIED;
            case 1:
                return BEARING_SOURCE_GPS;
            case 2:
                return BEARING_SOURCE_CALCULATED;
            default:
                return null;
        }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            BearingSourceDto> valueFinder =
            new com.google.protobuf.Internal.EnumLiteMap<
                    BearingSourceDto>() {
                @Override
                public BearingSourceDto findValueByNumber(int number) {
                    return BearingSourceDto.forNumber(number);
                }
            };

    private final int value;

    private BearingSourceDto(int value) {
        this.value = value;
    }
}
