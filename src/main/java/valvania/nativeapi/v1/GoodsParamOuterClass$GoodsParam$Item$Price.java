package valvania.nativeapi.v1;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class GoodsParamOuterClass$GoodsParam$Item$Price
    extends GeneratedMessageLite<GoodsParamOuterClass$GoodsParam$Item$Price, GoodsParamOuterClass$GoodsParam$Item$Price.Builder>
    implements GoodsParamOuterClass$GoodsParam$Item$PriceOrBuilder {
  public static volatile Parser<GoodsParamOuterClass$GoodsParam$Item$Price> PARSER;
  public static final GoodsParamOuterClass$GoodsParam$Item$Price DEFAULT_INSTANCE = new GoodsParamOuterClass$GoodsParam$Item$Price();

  public int format_;
  public Min min_;
  public Max max_;
  public String text_ = "";
  public String label_ = "";

  public Min getMin() {
    return min_ == null ? Min.DEFAULT_INSTANCE : min_;
  }

  public Max getMax() {
    return max_ == null ? Max.DEFAULT_INSTANCE : max_;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (format_ != GoodsParamOuterClass$GoodsParam$Item$Format.GOODS_PARAM_ITEM_FORMAT_INVALID.value) {
      output.a(1, format_);
    }
    if (!text_.isEmpty()) {
      output.writeString(2, text_);
    }
    if (!label_.isEmpty()) {
      output.writeString(3, label_);
    }
    if (min_ != null) {
      output.a(4, getMin());
    }
    if (max_ != null) {
      output.a(5, getMax());
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (format_ != GoodsParamOuterClass$GoodsParam$Item$Format.GOODS_PARAM_ITEM_FORMAT_INVALID.value) {
      size += CodedOutputStream
        .b(1, format_);
    }
    if (!text_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, text_);
    }
    if (!label_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(3, label_);
    }
    if (min_ != null) {
      size += CodedOutputStream
        .b(4, getMin());
    }
    if (max_ != null) {
      size += CodedOutputStream
        .b(5, getMax());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static final class Builder
      extends GeneratedMessageLite.Builder<GoodsParamOuterClass$GoodsParam$Item$Price, GoodsParamOuterClass$GoodsParam$Item$Price.Builder>
      implements GoodsParamOuterClass$GoodsParam$Item$PriceOrBuilder {
    public Builder() {
      super(GoodsParamOuterClass$GoodsParam$Item$Price.DEFAULT_INSTANCE);
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GoodsParamOuterClass$GoodsParam$Item$Price();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        GoodsParamOuterClass$GoodsParam$Item$Price other = (GoodsParamOuterClass$GoodsParam$Item$Price) arg1;
        format_ = visitor.visitInt(format_ != 0, format_,
            other.format_ != 0, other.format_);
        text_ = visitor.visitString(!text_.isEmpty(), text_,
            !other.text_.isEmpty(), other.text_);
        label_ = visitor.visitString(!label_.isEmpty(), label_,
            !other.label_.isEmpty(), other.label_);
        min_ = visitor.visitMessage(min_, other.min_);
        max_ = visitor.visitMessage(max_, other.max_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            int tag = input.g();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8: {

                format_ = input.c();
                break;
              }
              case 18: {
                String s = input.f();

                text_ = s;
                break;
              }
              case 26: {
                String s = input.f();

                label_ = s;
                break;
              }
              case 34: {
                Min.Builder subBuilder = null;
                if (min_ != null) {
                  subBuilder = min_.f();
                }
                min_ = input.readMessage(Min.DEFAULT_INSTANCE.c(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(min_);
                  min_ = subBuilder.b();
                }

                break;
              }
              case 42: {
                Max.Builder subBuilder = null;
                if (max_ != null) {
                  subBuilder = max_.f();
                }
                max_ = input.readMessage(Max.DEFAULT_INSTANCE.c(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(max_);
                  max_ = subBuilder.b();
                }

                break;
              }
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        if (PARSER == null) {    synchronized (GoodsParamOuterClass$GoodsParam$Item$Price.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<GoodsParamOuterClass$GoodsParam$Item$Price>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  static {
    DEFAULT_INSTANCE.d();
  }

  public static final class Request extends GeneratedMessageLite<Request, Request.Builder> implements RequestOrBuilder {
    public static volatile Parser<Request> PARSER;
    public static final Request DEFAULT_INSTANCE = new Request();
    public Min min_;
    public Max max_;

    static {
      DEFAULT_INSTANCE.d();
    }

    public static void setMin(Request request, Min value) {
      if (value == null) {
        throw new NullPointerException();
      }
      request.min_ = value;
    }

    public static Request.Builder newBuilder() {
      return DEFAULT_INSTANCE.f();
    }

    public Max getMax() {
      return max_ == null ? Max.DEFAULT_INSTANCE : max_;
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (min_ != null) {
        size += CodedOutputStream
          .b(1, getMin());
      }
      if (max_ != null) {
        size += CodedOutputStream
          .b(2, getMax());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public Min getMin() {
      return min_ == null ? Min.DEFAULT_INSTANCE : min_;
    }

    public static void setMax(Request request, Max value) {
      if (value == null) {
        throw new NullPointerException();
      }
      request.max_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (min_ != null) {
        output.a(1, getMin());
      }
      if (max_ != null) {
        output.a(2, getMax());
      }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Request other = (Request) arg1;
          min_ = visitor.visitMessage(min_, other.min_);
          max_ = visitor.visitMessage(max_, other.max_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.g();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 10: {
                  Min.Builder subBuilder = null;
                  if (min_ != null) {
                    subBuilder = min_.f();
                  }
                  min_ = input.readMessage(Min.DEFAULT_INSTANCE.c(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(min_);
                    min_ = subBuilder.b();
                  }

                  break;
                }
                case 18: {
                  Max.Builder subBuilder = null;
                  if (max_ != null) {
                    subBuilder = max_.f();
                  }
                  max_ = input.readMessage(Max.DEFAULT_INSTANCE.c(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(max_);
                    max_ = subBuilder.b();
                  }

                  break;
                }
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_MUTABLE_INSTANCE: {
          return new Request();
        }
        case NEW_BUILDER: {
          return new Request.Builder();
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (Request.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<Request>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Request, Request.Builder>
        implements RequestOrBuilder {
      public Builder() {
        super(Request.DEFAULT_INSTANCE);
      }
    }
  }

  public interface RequestOrBuilder extends MessageLiteOrBuilder {}

  public static final class Max extends GeneratedMessageLite<Max, Max.Builder> implements MaxOrBuilder {
    public static volatile Parser<Max> PARSER;
    public static final Max DEFAULT_INSTANCE = new Max();
    public boolean enabled_;
    public long value_;

    static {
      DEFAULT_INSTANCE.d();
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (enabled_) {
        output.writeBool(1, enabled_);
      }
      if (value_ != 0L) {
        output.a(2, value_);
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (enabled_) {
        size += CodedOutputStream
          .computeBoolSize(1, enabled_);
      }
      if (value_ != 0L) {
        size += CodedOutputStream
          .b(2, value_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Max other = (Max) arg1;
          enabled_ = visitor.visitBoolean(enabled_, enabled_,
              other.enabled_, other.enabled_);
          value_ = visitor.visitLong(value_ != 0L, value_,
              other.value_ != 0L, other.value_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.g();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 8: {

                  enabled_ = input.a();
                  break;
                }
                case 16: {

                  value_ = input.d();
                  break;
                }
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_MUTABLE_INSTANCE: {
          return new Max();
        }
        case NEW_BUILDER: {
          return new Max.Builder();
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (Max.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<Max>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Max, Max.Builder> implements MaxOrBuilder {
      public Builder() {
        super(Max.DEFAULT_INSTANCE);
      }
    }
  }

  public interface MaxOrBuilder extends MessageLiteOrBuilder {}

  public static final class Min extends GeneratedMessageLite<Min, Min.Builder> implements MinOrBuilder {
    public static volatile Parser<Min> PARSER;
    public static final Min DEFAULT_INSTANCE = new Min();
    public boolean enabled_;
    public long value_;

    static {
      DEFAULT_INSTANCE.d();
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (enabled_) {
        output.writeBool(1, enabled_);
      }
      if (value_ != 0L) {
        output.a(2, value_);
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (enabled_) {
        size += CodedOutputStream
          .computeBoolSize(1, enabled_);
      }
      if (value_ != 0L) {
        size += CodedOutputStream
          .b(2, value_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Min other = (Min) arg1;
          enabled_ = visitor.visitBoolean(enabled_, enabled_,
              other.enabled_, other.enabled_);
          value_ = visitor.visitLong(value_ != 0L, value_,
              other.value_ != 0L, other.value_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.g();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 8: {

                  enabled_ = input.a();
                  break;
                }
                case 16: {

                  value_ = input.d();
                  break;
                }
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_MUTABLE_INSTANCE: {
          return new Min();
        }
        case NEW_BUILDER: {
          return new Min.Builder();
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (Min.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<Min>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Min, Min.Builder> implements MinOrBuilder {
      public Builder() {
        super(Min.DEFAULT_INSTANCE);
      }
    }
  }

  public interface MinOrBuilder extends MessageLiteOrBuilder {}
}
