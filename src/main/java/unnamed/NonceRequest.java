/*
 * Holds a small protobuf-lite request with a nonce string, a uid string and a confirmation flag.
 * It is read from bytes through parseFrom or the lazily built parser. The protobuf runtime drives
 * creation, building and parsing through dynamicMethod, all starting from the shared default
 * instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class NonceRequest extends com.google.protobuf.GeneratedMessageLite<NonceRequest, NonceRequest.Builder> implements MessageLiteOrBuilder {
    public static final int NONCE_FIELD_NUMBER = 1;
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    public static final int UID_FIELD_NUMBER = 1002;
    private static final NonceRequest DEFAULT_INSTANCE = new NonceRequest();
    private static volatile Parser<NonceRequest> PARSER;
    private boolean requireDeliveryConfirmation_;
    /**
     * The strings start empty rather than null, so an unset field reads back as an empty string.
     */
    private String nonce_ = "";
    private String uid_ = "";

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<NonceRequest, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(NonceRequest.defaultInstance());
        }
    }

    private NonceRequest() {
    }

    public String getUid() {
        return this.uid_;
    }

    public String getNonce() {
        return this.nonce_;
    }

    public boolean getRequireDeliveryConfirmation() {
        return this.requireDeliveryConfirmation_;
    }

    public static NonceRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException on malformed bytes. Fields missing from the data
        // keep their defaults, such as false for the flag.
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    static NonceRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NonceRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Field names here follow the order the encoded schema string expects, so a new
                // field needs an entry in both at matching positions.
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\u03ea\3\0\0\0\1\u0208\147\7\u03ea\u0208", new Object[]{"nonce_", "requireDeliveryConfirmation_", "uid_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NonceRequest> parser = PARSER;
                // Only the first caller builds the parser; later calls return the cached volatile
                // value without taking the lock.
                if (parser == null) {
                    synchronized (NonceRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    static {
        // Registers the default instance so the runtime can look it up by class. DEFAULT_INSTANCE
        // is already set because its initializer sits above this block.
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(NonceRequest.class, DEFAULT_INSTANCE);
    }
}
