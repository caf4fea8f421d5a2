/*
 * Holds a courier vehicle record of four text fields as an immutable protobuf-lite message.
 * Reading and building go through the protobuf runtime, which calls dynamicMethod to create
 * instances and builders, build the schema and hand out the parser. A single default instance,
 * made and registered in the static block, is the prototype for builders and parsers, so it must
 * exist before any of those are requested. Fields that are never set read as empty strings.
 */
package unnamed;

public final class CourierVehicle extends com.google.protobuf.GeneratedMessageLite<CourierVehicle, CourierVehicle.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int ID_FIELD_NUMBER = 1;
    public static final int LICENSE_PLATE_FIELD_NUMBER = 2;
    public static final int MAKE_FIELD_NUMBER = 3;
    public static final int MODEL_FIELD_NUMBER = 4;
    /**
     * Created lazily in dynamicMethod under double-checked locking; volatile makes the fully built
     * parser visible to other threads.
     */
    private static volatile com.google.protobuf.Parser<CourierVehicle> PARSER = null;
    private static final CourierVehicle DEFAULT_INSTANCE;
    /**
     * Each string field starts empty, which is also what a message read without that field
     * reports.
     */
    private String id_ = "";
    private String licensePlate_ = "";
    private String make_ = "";
    private String model_ = "";

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<CourierVehicle, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        /**
         * A builder starts as a copy of the default instance, so every field begins empty.
         */
        private Builder() {
            super(CourierVehicle.getDefaultInstance());
        }
    }

    static {
        DEFAULT_INSTANCE = new CourierVehicle();

        Class cls = CourierVehicle.class;
        // Registration follows creation so the runtime's lookup of the default by class never
        // finds null.
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(cls, DEFAULT_INSTANCE);
    }
    private CourierVehicle(){}

    static CourierVehicle getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CourierVehicle defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getId() {
        return this.id_;
    }

    public String getLicensePlate() {
        return this.licensePlate_;
    }

    public String getMake() {
        return this.make_;
    }

    public String getModel() {
        return this.model_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object obj, Object obj2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CourierVehicle();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = new Object[4];
                objArr[0] = "";
                objArr[1] = "licensePlate_";
                objArr[2] = "make_";
                objArr[3] = "model_";
                // The runtime reads the name array together with the encoded descriptor, so the
                // names must match the declared fields exactly and keep this order; renaming a
                // field without updating this list breaks the schema.
                return newMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\4\4\0\0\0\1\u0208\2\u0208\3\u0208\4\u0208", new Object[]{"id_", "licensePlate_", "make_", "model_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                // The second check inside the lock stops two threads that both saw null from each
                // creating and storing a parser.
                if (parser == null) {
                    synchronized (CourierVehicle.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Returning 1 reports every instance as initialized because no field has to be
                // set, which is also why the SET branch has nothing to store.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;

            default:

                // Any other method kind is not supported for this message.
                throw new UnsupportedOperationException();
        }


    }
}
