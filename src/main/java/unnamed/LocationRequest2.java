/*
 * Builds a location request as a lite protocol buffer message holding a position point, a
 * cell-based position fix, a confirmation flag and a uid. Callers get a Builder from newBuilder.
 * Each setter first calls copyOnWrite, then passes through a static assign method to a private
 * write method on the builder's own instance. The write methods reject null through getClass, and
 * the two message-typed writers also set a presence bit in bitField0_. dynamicMethod gives the
 * runtime instances, builders, the field layout and one lazily built parser.
 */
package unnamed;

public final class LocationRequest2 extends com.google.protobuf.GeneratedMessageLite<LocationRequest2, LocationRequest2.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final LocationRequest2 DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<LocationRequest2> PARSER = null;
    public static final int POSITION_BY_CELL_FIELD_NUMBER = 2;
    public static final int POSITION_FIELD_NUMBER = 1;
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    public static final int UID_FIELD_NUMBER = 1002;
    /**
     * Bit 1 marks position_ as set and bit 2 marks positionByCell_; setting both through the
     * builder leaves the value 3. The flag and the uid have no bit here.
     */
    private int bitField0_;
    /**
     * Both message fields stay null until a writer stores a value.
     */
    private LocationFix positionByCell_;
    private LocationPoint position_;
    private boolean requireDeliveryConfirmation_;
    private String uid_ = "";

    private LocationRequest2() {
    }

    private void writePosition(LocationPoint value) {
        // getClass throws NullPointerException on null before anything is stored, so a failed call
        // leaves the field and its bit untouched.
        value.getClass();
        this.position_ = value;
        // Records presence, so a position that was set is told apart from one never set, even if
        // its contents equal the default.
        this.bitField0_ |= 1;
    }

    private void writePositionByCell(LocationFix value) {
        value.getClass();
        this.positionByCell_ = value;
        // Bit 2 belongs to positionByCell_ only; the OR keeps bit 1 if a position was already set.
        this.bitField0_ |= 2;
    }

    private void writeUid(String value) {
        // Rejects null the same way; an empty string is accepted and stored.
        value.getClass();
        this.uid_ = value;
    }

    /**
     * The static assign methods let the nested Builder call the private writers on its own
     * instance.
     */
    static void assignPosition(LocationRequest2 instance, LocationPoint value) {
        instance.writePosition(value);
    }

    static void assignPositionByCell(LocationRequest2 instance, LocationFix value) {
        instance.writePositionByCell(value);
    }

    static void assignUid(LocationRequest2 instance, String value) {
        instance.writeUid(value);
    }

    static LocationRequest2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg1, Object arg2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new LocationRequest2();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The names must match the layout's field order: position, position by cell, the
                // flag, then the uid.
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\u03ea\4\0\0\0\1\11\2\11\147\7\u03ea\u0208", new Object[]{"position_", "positionByCell_", "requireDeliveryConfirmation_", "uid_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazy, double-checked creation through the volatile field yields one parser for
                // all threads.
                com.google.protobuf.Parser<LocationRequest2> parser = PARSER;
                if (parser == null) {
                    synchronized (LocationRequest2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Builder newBuilder() {
        // createBuilder on the default instance reaches NEW_BUILDER, so the cast is to this
        // class's Builder.
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        DEFAULT_INSTANCE = new LocationRequest2();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(LocationRequest2.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<LocationRequest2, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder setPosition(LocationPoint value) {
            // copyOnWrite runs before the write so the default instance and earlier built messages
            // are never modified.
            copyOnWrite();
            LocationRequest2.assignPosition(this.instance, value);
            return this;
        }

        public Builder setPositionByCell(LocationFix value) {
            // The same copy-then-write order applies here; skipping it would change a shared
            // instance.
            copyOnWrite();
            LocationRequest2.assignPositionByCell(this.instance, value);
            return this;
        }

        public Builder setUid(String value) {
            copyOnWrite();
            LocationRequest2.assignUid(this.instance, value);
            return this;
        }

        private Builder() {
            super(LocationRequest2.defaultInstance());
        }
    }
}
