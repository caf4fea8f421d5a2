/*
 * Carries an error code, a text message, a delivery-confirmation flag and a uid as a protobuf lite
 * message that is produced by parsing bytes with parseFrom. parseFrom hands the bytes and the
 * shared default instance to the runtime. The runtime then builds a new instance through
 * dynamicMethod and fills the fields named in the BUILD_MESSAGE_INFO list. The flag and the uid
 * use field numbers 103 and 1002, the same as in OrderDetails5 and OrderStatusUpdate2. The default
 * instance and the lazily created parser are statics shared by the whole class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Protobuf lite message carrying an error code, an error message, a delivery
 * confirmation flag and the uid of the message.
 */
public final class ErrorMessage extends
        GeneratedMessageLite<
                ErrorMessage, ErrorMessage.Builder> implements
        MessageLiteOrBuilder {
    /**
     * Strings start as empty rather than null, so getUid returns "" on the default instance and on
     * parsed messages that lack the field.
     */
    private ErrorMessage() {
        message_ = "";
        uid_ = "";
    }

    public static final int ERROR_CODE_FIELD_NUMBER = 1;
    private int errorCode_;

    public int getErrorCode() {
        return errorCode_;
    }

    public static final int MESSAGE_FIELD_NUMBER = 2;
    private String message_;

    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    private boolean requireDeliveryConfirmation_;

    public boolean getRequireDeliveryConfirmation() {
        return requireDeliveryConfirmation_;
    }

    public static final int UID_FIELD_NUMBER = 1002;
    private String uid_;

    public String getUid() {
        return uid_;
    }

    /**
     * Throws InvalidProtocolBufferException when the bytes are not a valid encoding. An empty
     * array yields a message with every field at its default: error code 0, flag false and uid
     * empty.
     */
    public static ErrorMessage parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    // Hooks used by the protobuf lite runtime to build, describe and parse this message
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ErrorMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // These names must match the declared field names, since the runtime resolves the
                // fields by name.
                Object[] objects = new Object[]{"errorCode_", "message_", "requireDeliveryConfirmation_", "uid_"};
                String info = "\0\4\0\0\1\u03ea\4\0\0\0\1\4\2\u0208\147\7\u03ea\u0208";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ErrorMessage> parser = PARSER;
                // Creates the parser lazily, once, under the class lock. The volatile field
                // publishes the finished parser to other threads.
                if (parser == null) {
                    synchronized (ErrorMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ErrorMessage, Builder>
            implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    private static volatile Parser<ErrorMessage> PARSER;

    private static final ErrorMessage DEFAULT_INSTANCE;

    static {
        ErrorMessage defaultInstance = new ErrorMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ErrorMessage.class, defaultInstance);
    }

    static ErrorMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
