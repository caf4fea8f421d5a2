/*
 * Protobuf lite message holding an int value and an optional OrderStats sub-message, and read-only
 * from outside: the class offers getters and a default instance, while the protobuf runtime
 * creates, describes and fills instances through dynamicMethod. The static block creates the
 * shared empty default instance and registers it, and both the parser and the builder start from
 * that instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CalculatedValue extends GeneratedMessageLite<CalculatedValue, CalculatedValue.Builder> implements MessageLiteOrBuilder {
   public static final int VALUE_FIELD_NUMBER = 1;
   public static final int CALCULATED_BY_FIELD_NUMBER = 2;
   private static final CalculatedValue DEFAULT_INSTANCE;
   private static volatile Parser<CalculatedValue> PARSER;
   private int bitField0_;
   private int value_;
   private OrderStats calculatedBy_;

   private CalculatedValue() {
   }

   static CalculatedValue defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static CalculatedValue getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public OrderStats getCalculatedBy() {
      // An unset sub-message is held as null; callers get OrderStats' default instance instead of
      // null, so this getter needs no null check on their side.
      return this.calculatedBy_ == null ? OrderStats.getDefaultInstance() : this.calculatedBy_;
   }

   public int getValue() {
      return this.value_;
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new CalculatedValue();
      case NEW_BUILDER:
         return new Builder();
      case BUILD_MESSAGE_INFO:
         // The field names must stay in the order in which the info string describes the fields;
         // the runtime pairs them by position, so reordering either one breaks parsing and
         // serialization.
         Object[] objects = new Object[]{"value_", "calculatedBy_"};
         String info = "\0\2\0\0\1\2\2\0\0\0\1\4\2\11";
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         // Double-checked lazy creation: the volatile read lets later calls skip the lock, and the
         // second read inside the lock keeps two threads from each installing their own parser.
         Parser<CalculatedValue> parser = PARSER;
         if (parser == null) {
            synchronized(CalculatedValue.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         return Byte.valueOf((byte)1);
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   static {
      DEFAULT_INSTANCE = new CalculatedValue();
      GeneratedMessageLite.registerDefaultInstance(CalculatedValue.class, DEFAULT_INSTANCE);
   }

   public static final class Builder extends GeneratedMessageLite.Builder<CalculatedValue, CalculatedValue.Builder> implements MessageLiteOrBuilder {
      private Builder() {
         super(CalculatedValue.defaultInstance());
      }
   }
}
