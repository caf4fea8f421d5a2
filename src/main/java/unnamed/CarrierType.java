/*
 * Maps the two carrier kinds to their protobuf wire numbers 0 and 1, with UNRECOGNIZED covering
 * any other number. forNumber turns a number into a constant and getNumber turns a constant back.
 */
package unnamed;

public enum CarrierType
        implements com.google.protobuf.Internal.EnumLite {
    CARRIER_TYPE_DRIVER(0),
    CARRIER_TYPE_COURIER(1),
    UNRECOGNIZED(-1),
    ;


    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no wire number of its own, so asking for it fails instead of returning
        // -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static CarrierType forNumber(int value) {
        switch (value) {
            case 0:
                return CARRIER_TYPE_DRIVER;
            case 1:
                return CARRIER_TYPE_COURIER;
            // Any number other than 0 or 1, e.g. forNumber(2), yields null rather than
            // UNRECOGNIZED, so callers must check for null.
            default:
                return null;
        }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            CarrierType> valueFinder =
            new com.google.protobuf.Internal.EnumLiteMap<
                    CarrierType>() {
                @Override
                public CarrierType findValueByNumber(int number) {
                    return CarrierType.forNumber(number);
                }
            };


    private final int value;

    private CarrierType(int value) {
        this.value = value;
    }

}
