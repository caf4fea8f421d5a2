/*
 * Defines a protobuf-lite message holding a single integer field, which the runtime reads and
 * writes through dynamicMethod using the layout returned for BUILD_MESSAGE_INFO. The class exposes
 * only the runtime hooks, a package-private defaultInstance for its Builder, and the field-number
 * constant. Its shared default instance is registered when the class loads.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class EntranceDetails extends
        GeneratedMessageLite<EntranceDetails, EntranceDetails.Builder> implements
        MessageLiteOrBuilder {
    public static final int ENTRANCE_FIELD_NUMBER = 1;
    private static final EntranceDetails DEFAULT_INSTANCE;
    private static volatile Parser<EntranceDetails> PARSER;
    /**
     * Holds 0 when the field is absent from the parsed data.
     */
    private int entrance_;

    static {
        DEFAULT_INSTANCE = new EntranceDetails();
        GeneratedMessageLite.registerDefaultInstance(EntranceDetails.class, DEFAULT_INSTANCE);
    }

    private EntranceDetails() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case NEW_MUTABLE_INSTANCE: {
                return new EntranceDetails();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // The single array entry must keep naming the entrance_ field, since the runtime
                // binds it by reflection.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\0\0\1\4", new Object[]{"entrance_"});
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always reports the message as initialized.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case GET_PARSER: {
                Parser<EntranceDetails> parser = PARSER;
                // The parser is created lazily on first request. The second null check inside the
                // lock stops concurrent callers from creating duplicates.
                if (parser == null) {
                    synchronized (EntranceDetails.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        // Request kinds other than those listed fail with UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    static EntranceDetails defaultInstance() {
        // Package-private access to the shared instance, used by the Builder constructor.
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<EntranceDetails, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(EntranceDetails.defaultInstance());
        }
    }
}
