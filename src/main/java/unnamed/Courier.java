/*
 * Holds a courier record as a lite protocol buffer message with an id, a name, a phone number, a
 * float rating and a nested address. The protobuf runtime drives the class through dynamicMethod.
 * That method creates instances and builders, supplies the field layout used for parsing and
 * serialization, and hands out a parser built lazily from the shared default instance. The static
 * block creates and registers that default instance before any call can return it.
 */
package unnamed;

public final class Courier extends com.google.protobuf.GeneratedMessageLite<Courier, Courier.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int ADDRESS_FIELD_NUMBER = 5;
    private static final Courier DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    private static volatile com.google.protobuf.Parser<Courier> PARSER = null;
    public static final int PHONE_NUMBER_FIELD_NUMBER = 3;
    public static final int RATING_FIELD_NUMBER = 4;
    private UnitAddress address_;
    private int bitField0_;
    /**
     * String fields start as the empty string, so the getters return an empty string rather than
     * null on a fresh instance.
     */
    private String id_ = "";
    private String name_ = "";
    private String phoneNumber_ = "";
    private float rating_;

    private Courier() {
    }

    /**
     * The Builder constructor calls this to seed itself with the shared default instance.
     */
    static Courier defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg1, Object arg2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Courier();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The field names must stay in the order the encoded layout expects; reordering or
                // renaming them breaks the mapping between wire fields and Java fields.
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\5\0\0\1\5\5\0\0\0\1\u0208\2\u0208\3\u0208\4\1\5\11", new Object[]{"id_", "name_", "phoneNumber_", "rating_", "address_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Reads the volatile field once, then checks it again under the class lock, so
                // concurrent first calls end up storing and returning a single parser.
                com.google.protobuf.Parser<Courier> parser = PARSER;
                if (parser == null) {
                    synchronized (Courier.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized, so build and parse never fail an
                // initialization check.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // This must run before anything returns DEFAULT_INSTANCE; registering it lets the runtime
        // look up the default instance by class.
        DEFAULT_INSTANCE = new Courier();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Courier.class, DEFAULT_INSTANCE);
    }

    /**
     * Returns the same object as defaultInstance: an empty message whose fields keep their
     * defaults.
     */
    public static Courier sharedInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getId() {
        return this.id_;
    }

    public String getName() {
        return this.name_;
    }

    public String getPhoneNumber() {
        return this.phoneNumber_;
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Courier, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(Courier.defaultInstance());
        }
    }
}
