/*
 * Holds a message with an optional nested WalletProgram, a boolean flag and a string uid, which
 * callers read through getters. The protobuf lite runtime fills it by calling dynamicMethod, which
 * hands out fresh instances, the field layout, the shared default instance and a lazily built
 * parser. parseFrom turns bytes into an instance using DEFAULT_INSTANCE as the prototype. The
 * static block must create and register that instance before any parsing or builder use.
 */
package unnamed;

/**
 * Protobuf type {@code unnamed.BonusRequest}
 */
public final class BonusRequest extends
        com.google.protobuf.GeneratedMessageLite<BonusRequest, BonusRequest.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private BonusRequest() {
        // Starts uid as an empty string so getUid does not return null on a message with no uid
        // set.
        uid_ = "";
    }

    /**
     * Presence bits for this message; bit 0 (mask 0x1) is set when bonus is present, so hasBonus
     * can tell an absent bonus from one equal to the default.
     */
    private int bitField0_;
    public static final int BONUS_FIELD_NUMBER = 1;
    private unnamed.WalletProgram bonus_;

    /**
     * <code>.unnamed.WalletProgram bonus = 1;</code>
     */
    public boolean hasBonus() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>.unnamed.WalletProgram bonus = 1;</code>
     *
     * @return The bonus.
     */
    public unnamed.WalletProgram getBonus() {
        // Falls back to the shared WalletProgram default rather than null, so callers can chain
        // getters; use hasBonus to learn whether a bonus was actually present.
        return bonus_ == null ? unnamed.WalletProgram.getDefaultInstance() : bonus_;
    }


    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    private boolean requireDeliveryConfirmation_;

    /**
     * <code>bool require_delivery_confirmation = 103;</code>
     *
     * @return The requireDeliveryConfirmation.
     */
    public boolean getRequireDeliveryConfirmation() {
        return requireDeliveryConfirmation_;
    }


    public static final int UID_FIELD_NUMBER = 1002;
    private java.lang.String uid_;

    /**
     * <code>string uid = 1002;</code>
     *
     * @return The uid.
     */
    public java.lang.String getUid() {
        return uid_;
    }


    static unnamed.BonusRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new unnamed.BonusRequest();
            }
            case NEW_BUILDER: {
                return new unnamed.BonusRequest.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // The runtime resolves these names against the fields declared here and pairs
                // them, in this order, with the layout string. Renaming a field or reordering this
                // list without matching changes breaks parsing and serialization.
                java.lang.Object[] objects = new Object[]{"bitField0_", "bonus_", "requireDeliveryConfirmation_", "uid_"};
                java.lang.String info = "\0\3\0\1\1\u03ea\3\0\0\0\1\u1009\0\147\7\u03ea\u0208";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        info,
                        objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile read skips the lock once a parser exists.
                // The second read inside the lock keeps two racing threads from each building and
                // publishing their own parser.
                com.google.protobuf.Parser<unnamed.BonusRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (unnamed.BonusRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<unnamed.BonusRequest>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Reports every instance as initialized, and the matching SET request below stores
                // nothing.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Any MethodToInvoke value not handled above is rejected here.
        throw new UnsupportedOperationException();
    }

    /**
     * Protobuf type {@code unnamed.BonusRequest}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    unnamed.BonusRequest, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            // Starts the builder from the shared default instance, so building without changes
            // yields an empty message.
            super(unnamed.BonusRequest.getDefaultInstance());
        }

    }

    public static unnamed.BonusRequest parseFrom(
            byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException on bytes that are not a valid encoding. Fields
        // absent from the bytes keep their defaults: empty uid, false flag and no bonus.
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    private static final unnamed.BonusRequest DEFAULT_INSTANCE;

    static {
        BonusRequest defaultInstance = new BonusRequest();
        DEFAULT_INSTANCE = defaultInstance;
        // Registers the default with the runtime so it can be looked up by class; this runs once,
        // when the class is loaded.
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                unnamed.BonusRequest.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<unnamed.BonusRequest> PARSER;
}
