/*
 * Holds the entrance, floor and apartment of an address unit as three text fields in a
 * protobuf-lite message. The runtime calls dynamicMethod to create instances and builders, build
 * the schema from the listed field names and hand out one lazily created parser, with the default
 * instance registered in the static block as the prototype. Every field reads as an empty string
 * when absent.
 */
package unnamed;

public final class UnitAddress extends com.google.protobuf.GeneratedMessageLite<UnitAddress, UnitAddress.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Apartment is field 3 though it is listed first here; the wire number, not declaration order,
     * decides the encoding.
     */
    public static final int APARTMENT_FIELD_NUMBER = 3;
    public static final int ENTRANCE_FIELD_NUMBER = 1;
    public static final int FLOOR_FIELD_NUMBER = 2;
    private static volatile com.google.protobuf.Parser<UnitAddress> PARSER = null;
    private static final UnitAddress DEFAULT_INSTANCE;
    private String apartment_ = "";
    private String entrance_ = "";
    private String floor_ = "";

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<UnitAddress, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(UnitAddress.getDefaultInstance());
        }
    }

    static {
        DEFAULT_INSTANCE = new UnitAddress();
        Class cls = UnitAddress.class;
        // Registration follows creation so the runtime never finds a null default.
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(cls, DEFAULT_INSTANCE);
    }

    private UnitAddress() {}

    static UnitAddress getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UnitAddress defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getApartment() {
        return this.apartment_;
    }

    public String getEntrance() {
        return this.entrance_;
    }

    public String getFloor() {
        return this.floor_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object obj, Object obj2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UnitAddress();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Names are listed in field-number order (entrance, floor, apartment), not
                // declaration order, so that they line up with the descriptor.
                return newMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\3\3\0\0\0\1\u0208\2\u0208\3\u0208", new Object[]{"entrance_", "floor_", "apartment_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                // The re-check under the lock keeps two threads from each creating a parser, and
                // volatile publishes the result.
                if (parser == null) {
                    synchronized (UnitAddress.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports every instance as initialized, since no field is required.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
