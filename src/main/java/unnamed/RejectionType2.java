/*
 * Maps rejection kinds between the wire numbers 0 to 4 and enum constants. Number 0 is
 * REJECTION_TYPE_UNSPECIFIED, numbers 1 to 4 map to the longer-named constants, and UNRECOGNIZED
 * stands for anything else. forNumber and getNumber convert in the two directions.
 */
package unnamed;

public enum RejectionType2
        implements com.google.protobuf.Internal.EnumLite {
    REJECTION_TYPE_UNSPECIFIED(0),
    DELIVERY_ORDER_IDLE_REJECTION_TYPE_DTO_ETA_HAS_NOT_COME(1),
    DELIVERY_ORDER_IDLE_REJECTION_TYPE_DTO_GPS_NOT_RELEVANT(2),
    DELIVERY_ORDER_IDLE_REJECTION_TYPE_DTO_MOVEMENT_DETECTED(3),
    DELIVERY_ORDER_IDLE_REJECTION_TYPE_DTO_LONG_DISTANCE_TO_PICKUP_LOCATION(4),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        // Throws for UNRECOGNIZED, so only the five numbered constants yield a number.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static RejectionType2 forNumber(int value) {
        switch (value) {
            case 0:
                return REJECTION_TYPE_UNSPECIFIED;
            case 1:
                return DELIVERY_ORDER_IDLE_REJECTION_TYPE_DTO_ETA_HAS_NOT_COME;
            case 2:
                return DELIVERY_ORDER_IDLE_REJECTION_TYPE_DTO_GPS_NOT_RELEVANT;
            case 3:
                return DELIVERY_ORDER_IDLE_REJECTION_TYPE_DTO_MOVEMENT_DETECTED;
            case 4:
                return DELIVERY_ORDER_IDLE_REJECTION_TYPE_DTO_LONG_DISTANCE_TO_PICKUP_LOCATION;
            default:
                // Numbers outside 0 to 4, such as 5 or -1, return null instead of a constant.
                return null;
        }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            RejectionType2> valueFinder =
            new com.google.protobuf.Internal.EnumLiteMap<
                    RejectionType2>() {
                @Override
                public RejectionType2 findValueByNumber(int number) {
                    // Delegates to forNumber so every lookup route gives the same result.
                    return RejectionType2.forNumber(number);
                }
            };

    /**
     * Wire number fixed per constant in the declarations above.
     */
    private final int value;

    private RejectionType2(int value) {
        this.value = value;
    }
}
