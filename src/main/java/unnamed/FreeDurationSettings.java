/*
 * Defines a protobuf-lite message with an integer duration in seconds and a boolean rounding
 * switch. The runtime creates, describes and parses it through dynamicMethod, and
 * getDefaultInstance hands out the shared empty instance. isTimeRoundingToSecondsEnabled is the
 * one field accessor, and it returns false when the flag was never set.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class FreeDurationSettings extends
        GeneratedMessageLite<FreeDurationSettings, FreeDurationSettings.Builder> implements
        MessageLiteOrBuilder {
    public static final int FREE_DURATION_SECONDS_FIELD_NUMBER = 1;
    public static final int IS_TIME_ROUNDING_TO_SECONDS_ENABLED_FIELD_NUMBER = 2;
    /**
     * Shared empty instance, registered with the runtime in the static block and used as the
     * Builder's starting point.
     */
    private static final FreeDurationSettings DEFAULT_INSTANCE;
    private static volatile Parser<FreeDurationSettings> PARSER;
    /**
     * Reads as 0 when absent from the parsed data.
     */
    private int freeDurationSeconds_;
    /**
     * Reads as false when absent.
     */
    private boolean isTimeRoundingToSecondsEnabled_;

    static {
        DEFAULT_INSTANCE = new FreeDurationSettings();
        GeneratedMessageLite.registerDefaultInstance(FreeDurationSettings.class, DEFAULT_INSTANCE);
    }

    private FreeDurationSettings() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case NEW_MUTABLE_INSTANCE: {
                return new FreeDurationSettings();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // The names in the Object array must match these two field names for the runtime's
                // reflective binding.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\4\2\7", new Object[]{"freeDurationSeconds_", "isTimeRoundingToSecondsEnabled_"});
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Constant 1, so building never fails for missing fields.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case GET_PARSER: {
                Parser<FreeDurationSettings> parser = PARSER;
                // Only the first caller takes the lock; later calls return the cached volatile
                // parser.
                if (parser == null) {
                    synchronized (FreeDurationSettings.class) {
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
        // Any unlisted request kind throws.
        throw new UnsupportedOperationException();
    }

    static FreeDurationSettings defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static FreeDurationSettings getDefaultInstance() {
        // Public and package-private accessors return the same object.
        return DEFAULT_INSTANCE;
    }

    public boolean isTimeRoundingToSecondsEnabled() {
        // For example, bytes that omit this field parse to a message for which this returns false.
        return isTimeRoundingToSecondsEnabled_;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<FreeDurationSettings, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            // The builder starts from the shared default instance.
            super(FreeDurationSettings.defaultInstance());
        }
    }
}
