/*
 * Defines a protobuf-lite message with three strings, two nested messages, a long and a boolean,
 * decoded from bytes by parseFrom and otherwise exposed only through getters. The
 * GeneratedMessageLite runtime drives construction, schema lookup and parsing through
 * dynamicMethod, all anchored on the DEFAULT_INSTANCE built in the static block. Getters for the
 * nested messages substitute a default instance when the field holds null, so callers never
 * receive null.
 */
package unnamed;

public  final class DriverEvent extends
        com.google.protobuf.GeneratedMessageLite<
                DriverEvent, DriverEvent.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Only the strings need initializing; location_ and vehicle_ stay null until parsing sets
     * them, which is why their getters check for null.
     */
    private DriverEvent() {
        uid_ = "";
        phone_ = "";
        name_ = "";
    }
    private int bitField0_;
    public static final int UID_FIELD_NUMBER = 1;
    private String uid_;
    /**
     * @return The uid.
     */
    public String getUid() {
        return uid_;
    }

    public static final int PHONE_FIELD_NUMBER = 2;
    private String phone_;
    /**
     * @return The phone.
     */
    public String getPhone() {
        return phone_;
    }

    public static final int NAME_FIELD_NUMBER = 3;
    private String name_;
    /**
     * @return The name.
     */
    public String getName() {
        return name_;
    }

    public static final int LOCATION_FIELD_NUMBER = 4;
    private GeoPoint location_;
    /**
     * @return The location.
     */
    public GeoPoint getLocation() {
        // A null location becomes GeoPoint's default instance, so this getter alone cannot tell
        // callers whether a location was present.
        return location_ == null ? GeoPoint.getDefaultInstance() : location_;
    }

    public static final int VEHICLE_FIELD_NUMBER = 5;
    private VehicleDetails vehicle_;
    /**
     * @return The vehicle.
     */
    public VehicleDetails getVehicle() {
        // Same null substitution, but the fallback comes from VehicleDetails.defaultInstance().
        return vehicle_ == null ? VehicleDetails.defaultInstance() : vehicle_;
    }

    public static final int OCCURRED_AT_FIELD_NUMBER = 6;
    private long occurredAt_;
    /**
     * @return The occurredAt.
     */
    public long getOccurredAt() {
        return occurredAt_;
    }

    /**
     * 103 lies well past fields 1 to 6, so the numbers in between stay free for new fields without
     * clashing.
     */
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    private boolean requireDeliveryConfirmation_;
    /**
     * @return The requireDeliveryConfirmation.
     */
    public boolean getRequireDeliveryConfirmation() {
        return requireDeliveryConfirmation_;
    }

    public static DriverEvent parseFrom(
            byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DriverEvent();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"uid_", "phone_", "name_", "location_", "vehicle_", "occurredAt_", "requireDeliveryConfirmation_"};
                String info =
                        "\0\7\0\0\1\147\7\0\0\0\1\u0208\2\u0208\3\u0208\4\11\5\11\6\2\147\7";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Copies the volatile field into a local so the common path costs one volatile
                // read; the lock and re-read run only while PARSER is still null.
                com.google.protobuf.Parser<DriverEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (DriverEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            // Returns the constant 1, so every instance counts as initialized and the matching SET
            // request stores nothing.
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    DriverEvent, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        /**
         * Builders begin from DEFAULT_INSTANCE; this Builder declares no setters of its own, so
         * any change goes through the inherited builder methods.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static final DriverEvent DEFAULT_INSTANCE;
    static {
        DriverEvent defaultInstance = new DriverEvent();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        // dynamicMethod, parseFrom and the Builder all read DEFAULT_INSTANCE, and Java's class
        // initialization runs this block before any of them can be called.
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                DriverEvent.class, defaultInstance);
    }

    static DriverEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<DriverEvent> PARSER;
}
