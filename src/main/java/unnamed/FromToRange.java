/*
 * Holds a pair of integers, from and to, as a protobuf-lite message that is read through two
 * getters. The protobuf-lite runtime drives the class through dynamicMethod, asking for fresh
 * instances, builders, the field layout and a lazily created parser. Each of these is anchored on
 * one shared default instance, built when the class loads. defaultInstance and
 * sharedDefaultInstance both return that same object: the first serves the Builder inside the
 * package, the second serves callers outside it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class FromToRange extends GeneratedMessageLite<FromToRange, FromToRange.Builder> implements MessageLiteOrBuilder {
    public static final int FROM_FIELD_NUMBER = 1;
    public static final int TO_FIELD_NUMBER = 2;
    private static final FromToRange DEFAULT_INSTANCE;
    private static volatile Parser<FromToRange> PARSER;
    /**
     * Both ints stay 0 until the runtime fills them from parsed data, so through the getters an
     * absent field reads the same as an explicit 0.
     */
    private int from_;
    private int to_;

    static {
        // Built and registered with the runtime during class initialization, so DEFAULT_INSTANCE
        // is set before the Builder constructor or the parser case reads it.
        FromToRange instance = new FromToRange();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(FromToRange.class, instance);
    }

    // Hooks the protobuf-lite runtime calls for instances, builders, schema and parser.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE: {
                return new FromToRange();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // The layout string goes to the runtime together with the field names it binds to,
                // in this order; renaming from_ or to_ without updating the array breaks that
                // binding.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\4\2\4", new Object[]{"from_", "to_"});
            }
            case GET_DEFAULT_INSTANCE: {
                return FromToRange.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked lazy creation: once PARSER is set, the volatile read skips the
                // lock, and the second read inside the lock stops two racing threads from each
                // creating a parser.
                Parser parser = FromToRange.PARSER;
                if(parser == null) {
                    synchronized(FromToRange.class) {
                        parser = FromToRange.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(FromToRange.DEFAULT_INSTANCE);
                            FromToRange.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Returning 1 makes the runtime treat every instance as initialized, with no
                // per-field check.
                return (byte)1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private FromToRange() {
    }

    static FromToRange defaultInstance() {
        return FromToRange.DEFAULT_INSTANCE;
    }

    public static FromToRange sharedDefaultInstance() {
        return FromToRange.DEFAULT_INSTANCE;
    }

    public int getFrom() {
        return from_;
    }

    public int getTo() {
        return to_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<FromToRange, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(FromToRange.defaultInstance());
        }
    }
}
