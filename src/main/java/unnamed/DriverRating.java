/*
 * Protobuf lite message with a single float rating field and no setters or getters of its own in
 * this class; the protobuf runtime creates, describes and parses it through dynamicMethod. The
 * static block creates the empty default instance and registers it so that the runtime can look
 * the type up.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DriverRating extends GeneratedMessageLite<DriverRating, DriverRating.Builder> implements MessageLiteOrBuilder {
   public static final int RATING_FIELD_NUMBER = 3;
   private static final DriverRating DEFAULT_INSTANCE;
   private static volatile Parser<DriverRating> PARSER;
   /**
    * Stays 0.0f until the runtime fills it during parsing.
    */
   private float rating_;

   private DriverRating() {
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new DriverRating();
      case NEW_BUILDER:
         return new Builder();
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"rating_"};
         String info = "\0\1\0\0\3\3\1\0\0\0\3\1";
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser<DriverRating> parser = PARSER;
         if (parser == null) {
            synchronized(DriverRating.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         // Reports the message as initialized every time and ignores the matching set call, so no
         // initialization check fails for this type.
         return Byte.valueOf((byte)1);
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   static DriverRating defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   static {
      DEFAULT_INSTANCE = new DriverRating();
      GeneratedMessageLite.registerDefaultInstance(DriverRating.class, DEFAULT_INSTANCE);
   }

   public static final class Builder extends GeneratedMessageLite.Builder<DriverRating, DriverRating.Builder> implements MessageLiteOrBuilder {
      private Builder() {
         // The builder starts from the default instance and has no setters of its own.
         super(DriverRating.defaultInstance());
      }
   }
}
