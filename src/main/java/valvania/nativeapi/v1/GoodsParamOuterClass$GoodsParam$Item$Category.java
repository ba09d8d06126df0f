package valvania.nativeapi.v1;

import com.google.protobuf.AbstractProtobufList;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LongArrayList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;

import java.io.IOException;

public final class GoodsParamOuterClass$GoodsParam$Item$Category extends
    GeneratedMessageLite<
        GoodsParamOuterClass$GoodsParam$Item$Category, GoodsParamOuterClass$GoodsParam$Item$Category.Builder> implements
    GoodsParamOuterClass$GoodsParam$Item$CategoryOrBuilder {
  public int bitField0_;
  public int format_;
  public String name_ = "";
  public String label_ = "";
  public Internal.LongList values_ = LongArrayList.h;
  @SuppressWarnings("unchecked")
  public Internal.ProtobufList<GoodsParamOuterClass$GoodsParam$Item$Category> children_ =
      (Internal.ProtobufList<GoodsParamOuterClass$GoodsParam$Item$Category>) (Internal.ProtobufList) ProtobufArrayList.g;
  public ID identifier_;

  public static void setName(GoodsParamOuterClass$GoodsParam$Item$Category category, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    category.name_ = value;
  }

  public ID getIdentifier() {
    return identifier_ == null ? ID.DEFAULT_INSTANCE : identifier_;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        GoodsParamOuterClass$GoodsParam$Item$Category, Builder> implements
      GoodsParamOuterClass$GoodsParam$Item$CategoryOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @Override
  public final Object a(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0: {
        return DEFAULT_INSTANCE;
      }
      case 1: {
        // merge the fields of another message through the visitor
        Visitor visitor = (Visitor) arg0;
        GoodsParamOuterClass$GoodsParam$Item$Category other = (GoodsParamOuterClass$GoodsParam$Item$Category) arg1;
        format_ = visitor.a(format_ != 0, format_,
            other.format_ != 0, other.format_);
        name_ = visitor.a(!name_.isEmpty(), name_,
            !other.name_.isEmpty(), other.name_);
        label_ = visitor.a(!label_.isEmpty(), label_,
            !other.label_.isEmpty(), other.label_);
        values_ = visitor.a(values_, other.values_);
        children_ = visitor.a(children_, other.children_);
        identifier_ = visitor.a(identifier_, other.identifier_);
        if (visitor == GeneratedMessageLite.MergeFromVisitor.a) {
          bitField0_ |= other.bitField0_;
        }
        return this;
      }
      case 2: {
        // read the fields from a coded stream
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
              default: {
                if (!input.d(tag)) {
                  done = true;
                }
                break;
              }
              case 8: {
                format_ = input.c();
                break;
              }
              case 18: {
                name_ = input.f();
                break;
              }
              case 26: {
                label_ = input.f();
                break;
              }
              case 32: {
                if (!((AbstractProtobufList) values_).e) {
                  int size = values_.size();
                  values_ = ((LongArrayList) values_).b(size == 0 ? 10 : size * 2);
                }
                LongArrayList list = (LongArrayList) values_;
                list.a(list.g, input.d());
                break;
              }
              case 34: {
                // packed values: read until the pushed limit is reached
                int limit = input.b(input.c());
                int currentLimit = input.h;
                if (!((AbstractProtobufList) values_).e
                    && (currentLimit == Integer.MAX_VALUE ? -1 : currentLimit - (input.g + input.d)) > 0) {
                  int size = values_.size();
                  values_ = ((LongArrayList) values_).b(size == 0 ? 10 : size * 2);
                }
                while (true) {
                  currentLimit = input.h;
                  if ((currentLimit == Integer.MAX_VALUE ? -1 : currentLimit - (input.g + input.d)) <= 0) {
                    break;
                  }
                  LongArrayList list = (LongArrayList) values_;
                  list.a(list.g, input.d());
                }
                // restore the enclosing limit
                input.h = limit;
                input.h();
                break;
              }
              case 42: {
                if (!((AbstractProtobufList) children_).e) {
                  children_ = GeneratedMessageLite.a(children_);
                }
                children_.add(
                    input.a(DEFAULT_INSTANCE.c(), extensionRegistry));
                break;
              }
              case 50: {
                ID.Builder subBuilder = null;
                if (identifier_ != null) {
                  subBuilder = identifier_.f();
                }
                identifier_ = input.a(ID.DEFAULT_INSTANCE.c(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.a(identifier_);
                  identifier_ = subBuilder.b();
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          throw new RuntimeException(e.a(this));
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()).a(this));
        }
        break;
      }
      case 3: {
        // make the repeated fields immutable
        ((AbstractProtobufList) values_).e = false;
        ((AbstractProtobufList) children_).e = false;
        return null;
      }
      case 4: {
        return new GoodsParamOuterClass$GoodsParam$Item$Category();
      }
      case 5: {
        return new Builder();
      }
      case 6:
        break;
      case 7: {
        if (PARSER == null) {
          synchronized (GoodsParamOuterClass$GoodsParam$Item$Category.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default:
        throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }

  @Override
  public int getSerializedSize() {
    int size = g;
    if (size != -1) return size;

    size = 0;
    if (format_ != GoodsParamOuterClass$GoodsParam$Item$Format.GOODS_PARAM_ITEM_FORMAT_INVALID.value) {
      size += CodedOutputStream
        .b(1, format_);
    }
    if (!name_.isEmpty()) {
      size += CodedOutputStream
        .b(2, name_);
    }
    if (!label_.isEmpty()) {
      size += CodedOutputStream
        .b(3, label_);
    }
    {
      int dataSize = 0;
      for (int i = 0; i < values_.size(); i++) {
        dataSize += CodedOutputStream
          .a(((LongArrayList) values_).i(i));
      }
      size += dataSize;
      size += 1 * values_.size();
    }
    for (int i = 0; i < children_.size(); i++) {
      size += CodedOutputStream
        .b(5, children_.get(i));
    }
    if (identifier_ != null) {
      size += CodedOutputStream
        .b(6, getIdentifier());
    }
    g = size;
    return size;
  }

  @Override
  public void a(CodedOutputStream output)
                      throws IOException {
    getSerializedSize();
    if (format_ != GoodsParamOuterClass$GoodsParam$Item$Format.GOODS_PARAM_ITEM_FORMAT_INVALID.value) {
      output.a(1, format_);
    }
    if (!name_.isEmpty()) {
      output.a(2, name_);
    }
    if (!label_.isEmpty()) {
      output.a(3, label_);
    }
    for (int i = 0; i < values_.size(); i++) {
      output.a(4, ((LongArrayList) values_).i(i));
    }
    for (int i = 0; i < children_.size(); i++) {
      output.a(5, children_.get(i));
    }
    if (identifier_ != null) {
      output.a(6, getIdentifier());
    }
  }

  public static volatile Parser<GoodsParamOuterClass$GoodsParam$Item$Category> PARSER;
  public static final GoodsParamOuterClass$GoodsParam$Item$Category DEFAULT_INSTANCE = new GoodsParamOuterClass$GoodsParam$Item$Category();

  static {
    DEFAULT_INSTANCE.d();
  }

  public static final class Code extends
      GeneratedMessageLite<
        Code, Code.Builder> implements
      CodeOrBuilder {
    public boolean enabled_;
    public String value_ = "";

    public static void setValue(Code code, String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      code.value_ = value;
    }

    public static Code.Builder newBuilder() {
      return DEFAULT_INSTANCE.f();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Code, Builder> implements
        CodeOrBuilder {
      public Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder setEnabled(boolean value) {
        c();
        f.enabled_ = value;
        return this;
      }
    }

    @Override
    public final Object a(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method.ordinal()) {
        case 0: {
          return DEFAULT_INSTANCE;
        }
        case 1: {
          Visitor visitor = (Visitor) arg0;
          Code other = (Code) arg1;
          enabled_ = visitor.a(enabled_, enabled_,
              other.enabled_, other.enabled_);
          value_ = visitor.a(!value_.isEmpty(), value_,
              !other.value_.isEmpty(), other.value_);
          return this;
        }
        case 2: {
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
                default: {
                  if (!input.d(tag)) {
                    done = true;
                  }
                  break;
                }
                case 8: {
                  enabled_ = input.a();
                  break;
                }
                case 18: {
                  value_ = input.f();
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.a(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).a(this));
          }
          break;
        }
        case 3: {
          return null;
        }
        case 4: {
          return new Code();
        }
        case 5: {
          return new Builder();
        }
        case 6:
          break;
        case 7: {
          if (PARSER == null) {
            synchronized (Code.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
      return DEFAULT_INSTANCE;
    }

    @Override
    public int getSerializedSize() {
      int size = g;
      if (size != -1) return size;

      size = 0;
      if (enabled_) {
        size += CodedOutputStream
          .b(1, enabled_);
      }
      if (!value_.isEmpty()) {
        size += CodedOutputStream
          .b(2, value_);
      }
      g = size;
      return size;
    }

    @Override
    public void a(CodedOutputStream output)
                        throws IOException {
      if (enabled_) {
        output.a(1, enabled_);
      }
      if (!value_.isEmpty()) {
        output.a(2, value_);
      }
    }

    public static volatile Parser<Code> PARSER;
    public static final Code DEFAULT_INSTANCE = new Code();

    static {
      DEFAULT_INSTANCE.d();
    }
  }

  public interface CodeOrBuilder extends MessageLiteOrBuilder {
  }

  public static final class ID extends
      GeneratedMessageLite<
        ID, ID.Builder> implements
      IDOrBuilder {
    public boolean flag_;
    public long value_;

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ID, Builder> implements
        IDOrBuilder {
      public Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    @Override
    public final Object a(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method.ordinal()) {
        case 0: {
          return DEFAULT_INSTANCE;
        }
        case 1: {
          Visitor visitor = (Visitor) arg0;
          ID other = (ID) arg1;
          flag_ = visitor.a(flag_, flag_,
              other.flag_, other.flag_);
          value_ = visitor.a(value_ != 0L, value_,
              other.value_ != 0L, other.value_);
          return this;
        }
        case 2: {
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
                default: {
                  if (!input.d(tag)) {
                    done = true;
                  }
                  break;
                }
                case 8: {
                  flag_ = input.a();
                  break;
                }
                case 16: {
                  value_ = input.d();
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.a(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).a(this));
          }
          break;
        }
        case 3: {
          return null;
        }
        case 4: {
          return new ID();
        }
        case 5: {
          return new Builder();
        }
        case 6:
          break;
        case 7: {
          if (PARSER == null) {
            synchronized (ID.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
      return DEFAULT_INSTANCE;
    }

    @Override
    public int getSerializedSize() {
      int size = g;
      if (size != -1) return size;

      size = 0;
      if (flag_) {
        size += CodedOutputStream
          .b(1, flag_);
      }
      if (value_ != 0L) {
        size += CodedOutputStream
          .b(2, value_);
      }
      g = size;
      return size;
    }

    @Override
    public void a(CodedOutputStream output)
                        throws IOException {
      if (flag_) {
        output.a(1, flag_);
      }
      if (value_ != 0L) {
        output.a(2, value_);
      }
    }

    public static volatile Parser<ID> PARSER;
    public static final ID DEFAULT_INSTANCE = new ID();

    static {
      DEFAULT_INSTANCE.d();
    }
  }

  public interface IDOrBuilder extends MessageLiteOrBuilder {
  }

  public static final class Request extends
      GeneratedMessageLite<
        Request, Request.Builder> implements
      RequestOrBuilder {
    public ID identifier_;
    public Code code_;

    public static void setIdentifier(Request request, ID value) {
      if (value == null) {
        throw new NullPointerException();
      }
      request.identifier_ = value;
    }

    public static void setCode(Request request, Code value) {
      if (value == null) {
        throw new NullPointerException();
      }
      request.code_ = value;
    }

    public static Request.Builder newBuilder() {
      return DEFAULT_INSTANCE.f();
    }

    public ID getIdentifier() {
      return identifier_ == null ? ID.DEFAULT_INSTANCE : identifier_;
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Request, Builder> implements
        RequestOrBuilder {
      public Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder setIdentifier(ID value) {
        c();
        Request.setIdentifier(f, value);
        return this;
      }

      public Builder setCode(Code value) {
        c();
        Request.setCode(f, value);
        return this;
      }
    }

    @Override
    public final Object a(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method.ordinal()) {
        case 0: {
          return DEFAULT_INSTANCE;
        }
        case 1: {
          Visitor visitor = (Visitor) arg0;
          Request other = (Request) arg1;
          identifier_ = visitor.a(identifier_, other.identifier_);
          code_ = visitor.a(code_, other.code_);
          return this;
        }
        case 2: {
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
                default: {
                  if (!input.d(tag)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  ID.Builder subBuilder = null;
                  if (identifier_ != null) {
                    subBuilder = identifier_.f();
                  }
                  identifier_ = input.a(ID.DEFAULT_INSTANCE.c(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.a(identifier_);
                    identifier_ = subBuilder.b();
                  }
                  break;
                }
                case 18: {
                  Code.Builder subBuilder = null;
                  if (code_ != null) {
                    subBuilder = code_.f();
                  }
                  code_ = input.a(Code.DEFAULT_INSTANCE.c(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.a(code_);
                    code_ = subBuilder.b();
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.a(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).a(this));
          }
          break;
        }
        case 3: {
          return null;
        }
        case 4: {
          return new Request();
        }
        case 5: {
          return new Builder();
        }
        case 6:
          break;
        case 7: {
          if (PARSER == null) {
            synchronized (Request.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
      return DEFAULT_INSTANCE;
    }

    @Override
    public int getSerializedSize() {
      int size = g;
      if (size != -1) return size;

      size = 0;
      if (identifier_ != null) {
        size += CodedOutputStream
          .b(1, getIdentifier());
      }
      if (code_ != null) {
        size += CodedOutputStream
          .b(2, code_ == null ? Code.DEFAULT_INSTANCE : code_);
      }
      g = size;
      return size;
    }

    @Override
    public void a(CodedOutputStream output)
                        throws IOException {
      if (identifier_ != null) {
        output.a(1, getIdentifier());
      }
      if (code_ != null) {
        output.a(2, code_ == null ? Code.DEFAULT_INSTANCE : code_);
      }
    }

    public static volatile Parser<Request> PARSER;
    public static final Request DEFAULT_INSTANCE = new Request();

    static {
      DEFAULT_INSTANCE.d();
    }
  }

  public interface RequestOrBuilder extends MessageLiteOrBuilder {
  }
}
