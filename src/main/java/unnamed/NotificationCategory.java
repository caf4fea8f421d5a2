/*
 * Encodes a notification's category as the protobuf enum numbers 0 to 2, with UNRECOGNIZED
 * standing for numbers this code does not know. forNumber and getNumber convert in each direction,
 * and valueFinder adapts forNumber for the protobuf lite runtime.
 */
package unnamed;

public enum NotificationCategory
        implements com.google.protobuf.Internal.EnumLite {
    NOTIFICATION_CATEGORY_UNSPECIFIED(0),
    NOTIFICATION_CATEGORY_SYSTEM(1),
    NOTIFICATION_CATEGORY_MARKETING(2),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no real wire number, so this throws instead of returning -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * Numbers outside 0 to 2 give null. For example, forNumber(1) returns SYSTEM, and forNumber(7)
     * returns null.
     */
    public static NotificationCategory forNumber(int value) {
        switch (value) {
            case 0:
                return NOTIFICATION_CATEGORY_UNSPECIFIED;
            case 1:
                return NOTIFICATION_CATEGORY_SYSTEM;
            case 2:
                return NOTIFICATION_CATEGORY_MARKETING;
            default:
                return null;
        }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            NotificationCategory> valueFinder =
            new com.google.protobuf.Internal.EnumLiteMap<
                    NotificationCategory>() {
                @Override
                public NotificationCategory findValueByNumber(int number) {
                    return NotificationCategory.forNumber(number);
                }
            };

    private final int value;

    private NotificationCategory(int value) {
        this.value = value;
    }
}
