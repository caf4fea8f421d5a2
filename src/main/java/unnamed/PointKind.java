/*
 * Maps route point kinds between the wire numbers 0 to 4 and enum constants. forNumber turns a
 * number into a constant and getNumber returns a constant's number, while UNRECOGNIZED covers
 * everything else and has no number of its own.
 */
package unnamed;

public enum PointKind
        implements com.google.protobuf.Internal.EnumLite {
    ROUTE_POINT_TYPE_DTO_UNSPECIFIED(0),
    ROUTE_POINT_TYPE_DTO_PICKUP(1),
    ROUTE_POINT_TYPE_DTO_DROPOFF(2),
    ROUTE_POINT_TYPE_DTO_PITSTOP(3),
    ROUTE_POINT_TYPE_DTO_CANCELED(4),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        // Throws for UNRECOGNIZED, so only the five numbered constants ever return a value.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static PointKind forNumber(int value) {
        switch (value) {
            case 0:
                return ROUTE_POINT_TYPE_DTO_UNSPECIFIED;
            case 1:
                return ROUTE_POINT_TYPE_DTO_PICKUP;
            case 2:
                return ROUTE_POINT_TYPE_DTO_DROPOFF;
            case 3:
                return ROUTE_POINT_TYPE_DTO_PITSTOP;
            case 4:
                return ROUTE_POINT_TYPE_DTO_CANCELED;
            default:
                // Any number outside 0 to 4, such as 5, gives null rather than a constant.
                return null;
        }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            PointKind> valueFinder =
            new com.google.protobuf.Internal.EnumLiteMap<
                    PointKind>() {
                @Override
                public PointKind findValueByNumber(int number) {
                    // Routes through forNumber so this lookup gives the same answer, null
                    // included, for every number.
                    return PointKind.forNumber(number);
                }
            };

    /**
     * Wire number assigned to each constant; UNRECOGNIZED stores -1, but getNumber never returns
     * it.
     */
    private final int value;

    private PointKind(int value) {
        this.value = value;
    }
}
