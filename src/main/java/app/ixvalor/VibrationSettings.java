/*
 * Holds vibration settings as a protobuf-lite message with an int id, a float volume and a boolean
 * flag, read through getters and set only through the nested Builder. Each Builder setter copies
 * on write, then forwards through a package-level static helper to a private write method. The
 * protobuf runtime calls dynamicMethod to create instances and builders, fetch the shared default,
 * build the field table and lazily create one parser shared by all callers.
 */
package app.ixvalor;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;

public final class VibrationSettings extends
        GeneratedMessageLite<VibrationSettings, VibrationSettings.Builder> implements
        MessageLiteOrBuilder {
    /**
     * No fields are assigned here, so a new message holds Java defaults: id 0, volume 0.0f and the
     * flag false.
     */
    private VibrationSettings() {
    }

    public static final int ID_FIELD_NUMBER = 1;
    private int id_;

    public int getId() {
        return id_;
    }

    /**
     * The fields are primitives, so the write methods store values directly with no null check.
     */
    private void writeId(int value) {

        id_ = value;
    }

    public static final int VOLUME_FIELD_NUMBER = 2;
    private float volume_;

    public float getVolume() {
        return volume_;
    }

    private void writeVolume(float value) {

        volume_ = value;
    }

    public static final int ISWITHVIBRATION_FIELD_NUMBER = 3;
    private boolean isWithVibration_;

    public boolean getIsWithVibration() {
        return isWithVibration_;
    }

    private void writeIsWithVibration(boolean value) {

        isWithVibration_ = value;
    }

    public static VibrationSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @java.lang.Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new VibrationSettings();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // The runtime matches these field names by position to the entries the info string
                // describes, so their order must stay in step with that string, or parsing and
                // serialization would touch the wrong fields.
                Object[] objects = new Object[]{
                        "id_",
                        "volume_",
                        "isWithVibration_",
                };
                String info =
                        "\0\3\0\0\1\3\3\0\0\0\1\4\2\1\3\7";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The volatile PARSER is read once without a lock and again inside it, so only the
                // first caller creates the parser and later callers skip synchronization.
                com.google.protobuf.Parser<VibrationSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (VibrationSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<VibrationSettings>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // No field is required, so every instance is treated as initialized and the set
                // operation has nothing to record.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<VibrationSettings, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(defaultInstanceForBuilder());
        }


        public Builder setId(int value) {
            // copyOnWrite runs before each change, so a message already returned from this
            // builder, or the default instance, is never changed afterwards.
            copyOnWrite();
            VibrationSettings.setId(instance, value);
            return this;
        }

        public Builder setVolume(float value) {
            copyOnWrite();
            VibrationSettings.setVolume(instance, value);
            return this;
        }

        public Builder setIsWithVibration(boolean value) {
            copyOnWrite();
            VibrationSettings.setIsWithVibration(instance, value);
            return this;
        }

    }

    static void setId(VibrationSettings instance, int value) {
        instance.writeId(value);
    }

    static void setVolume(VibrationSettings instance, float value) {
        instance.writeVolume(value);
    }

    static void setIsWithVibration(VibrationSettings instance, boolean value) {
        instance.writeIsWithVibration(value);
    }

    static VibrationSettings defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    private static final VibrationSettings DEFAULT_INSTANCE;

    static {
        // Registering the default instance at class load lets the runtime find it by class;
        // builders and parseFrom both start from it.
        DEFAULT_INSTANCE = new VibrationSettings();
        registerDefaultInstance(
                VibrationSettings.class, DEFAULT_INSTANCE);
    }

    /**
     * Delegates to the protobuf library with the default instance as template; malformed input
     * surfaces as an IOException.
     */
    public static VibrationSettings parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    private static volatile com.google.protobuf.Parser<VibrationSettings> PARSER;

}
