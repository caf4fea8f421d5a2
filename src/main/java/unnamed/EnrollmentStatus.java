/*
 * Encodes the status of an individual bonus program as the wire numbers 0 to 3, plus an
 * UNRECOGNIZED marker for values this code does not know. forNumber and getNumber convert between
 * numbers and constants, and valueFinder exposes forNumber to the protobuf lite runtime.
 */
package unnamed;

public enum EnrollmentStatus
        implements com.google.protobuf.Internal.EnumLite {
    INDIVIDUAL_BONUS_PROGRAM_STATUS_UNSPECIFIED(0),
    INDIVIDUAL_BONUS_PROGRAM_STATUS_ACTIVE(1),
    INDIVIDUAL_BONUS_PROGRAM_STATUS_CLOSED(2),
    INDIVIDUAL_BONUS_PROGRAM_STATUS_DELETED(3),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        // Throws rather than let the -1 marker be treated as a real status number.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * forNumber(3) gives DELETED; 4 or any negative number gives null.
     */
    public static EnrollmentStatus forNumber(int value) {
        switch (value) {
            case 0:
                return INDIVIDUAL_BONUS_PROGRAM_STATUS_UNSPECIFIED;
            case 1:
                return INDIVIDUAL_BONUS_PROGRAM_STATUS_ACTIVE;
            case 2:
                return INDIVIDUAL_BONUS_PROGRAM_STATUS_CLOSED;
            case 3:
                return INDIVIDUAL_BONUS_PROGRAM_STATUS_DELETED;
            default:
                return null;
        }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            EnrollmentStatus> valueFinder =
            new com.google.protobuf.Internal.EnumLiteMap<
                    EnrollmentStatus>() {
                @Override
                public EnrollmentStatus findValueByNumber(int number) {
                    return EnrollmentStatus.forNumber(number);
                }
            };

    private final int value;

    private EnrollmentStatus(int value) {
        this.value = value;
    }
}
