/*
 * Protobuf enum with two real constants, numbers 0 and 1, plus the UNRECOGNIZED marker. Conversion
 * runs through forNumber and getNumber, and valueFinder wraps forNumber for the runtime.
 */
package unnamed;

public enum DriverStatusType
        implements com.google.protobuf.Internal.EnumLite {
    DRIVER_STATUS_UNSPECIFIED(0),
    DRIVER_STATUS_ADVANCED(1),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        // The marker's -1 is not a valid wire number, so this throws instead.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * Only 0 and 1 are known. forNumber(1) returns ADVANCED, and forNumber(2) returns null.
     */
    public static DriverStatusType forNumber(int value) {
        switch (value) {
            case 0:
                return DRIVER_STATUS_UNSPECIFIED;
            case 1:
                return DRIVER_STATUS_ADVANCED;
            default:
                return null;
        }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            DriverStatusType> valueFinder =
            new com.google.protobuf.Internal.EnumLiteMap<
                    DriverStatusType>() {
                @Override
                public DriverStatusType findValueByNumber(int number) {
                    return DriverStatusType.forNumber(number);
                }
            };

    private final int value;

    private DriverStatusType(int value) {
        this.value = value;
    }
}
