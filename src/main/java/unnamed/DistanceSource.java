/*
 * Records where a distance came from, using the wire numbers 0 to 2 plus an UNRECOGNIZED marker.
 * forNumber decodes, getNumber encodes, and valueFinder adapts forNumber for the protobuf lite
 * runtime.
 */
package unnamed;

public enum DistanceSource
        implements com.google.protobuf.Internal.EnumLite {
    DISTANCE_SOURCE_DTO_UNSPECIFIED(0),
    DISTANCE_SOURCE_DTO_RADIUS(1),
    DISTANCE_SOURCE_DTO_MAP(2),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        // Throws for the marker constant instead of returning its -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * forNumber(1) gives RADIUS; forNumber(3) or any negative number gives null.
     */
    public static DistanceSource forNumber(int value) {
        switch (value) {
            case 0:
                return DISTANCE_SOURCE_DTO_UNSPECIFIED;
            case 1:
                return DISTANCE_SOURCE_DTO_RADIUS;
            case 2:
                return DISTANCE_SOURCE_DTO_MAP;
            default:
                return null;
        }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            DistanceSource> valueFinder =
            new com.google.protobuf.Internal.EnumLiteMap<
                    DistanceSource>() {
                @Override
                public DistanceSource findValueByNumber(int number) {
                    return DistanceSource.forNumber(number);
                }
            };

    private final int value;

    private DistanceSource(int value) {
        this.value = value;
    }
}
