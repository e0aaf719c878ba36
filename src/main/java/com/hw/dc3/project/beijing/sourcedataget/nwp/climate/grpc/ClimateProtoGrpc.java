/*
 * Defines the client and server plumbing for the unary RPC GetClimateQhtjCgtj of service
 * climate.ClimateProto, which takes a Climate.GetClimateQhtjRequest and returns a
 * Climate.RepEntity. One lazily built, cached MethodDescriptor is shared by the three client stubs
 * (callback, blocking and ListenableFuture) and by the server side. On the server,
 * ClimateProtoImplBase.bindService routes incoming calls through MethodHandlers, which dispatch on
 * a numeric method id to the overridable handler. The ServiceDescriptor is also built once on
 * first use and links back to the protobuf file descriptor from Climate.getDescriptor(), so schema
 * lookups by service and method name work.
 */
package com.hw.dc3.project.beijing.sourcedataget.nwp.climate.grpc;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

public final class ClimateProtoGrpc {

  /**
   * The class holds only static members and nested types, so the private constructor keeps it from
   * being instantiated.
   */
  private ClimateProtoGrpc() {}

  /**
   * Used in the RpcMethod annotation and as the ServiceDescriptor name, while the method
   * descriptor builder passes the same literal separately, so both spellings must change together.
   */
  public static final String SERVICE_NAME = "climate.ClimateProto";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<Climate.GetClimateQhtjRequest,
      Climate.RepEntity> getGetClimateQhtjCgtjMethod;

  /**
   * Returns the descriptor for GetClimateQhtjCgtj, creating it on the first call with
   * double-checked locking. The volatile field is read once into a local, and only if it is null
   * does the thread lock on the class and read again, so concurrent first callers end up sharing
   * one instance. Both messages are marshalled through their protobuf default instances, and the
   * schema supplier resolves the protobuf method by the same name.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetClimateQhtjCgtj",
      requestType = Climate.GetClimateQhtjRequest.class,
      responseType = Climate.RepEntity.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Climate.GetClimateQhtjRequest,
      Climate.RepEntity> getGetClimateQhtjCgtjMethod() {
    io.grpc.MethodDescriptor<Climate.GetClimateQhtjRequest, Climate.RepEntity> getGetClimateQhtjCgtjMethod;
    if ((getGetClimateQhtjCgtjMethod = ClimateProtoGrpc.getGetClimateQhtjCgtjMethod) == null) {
      synchronized (ClimateProtoGrpc.class) {
        // This second check runs under the lock because another thread may have finished building
        // while this one waited.
        if ((getGetClimateQhtjCgtjMethod = ClimateProtoGrpc.getGetClimateQhtjCgtjMethod) == null) {
          ClimateProtoGrpc.getGetClimateQhtjCgtjMethod = getGetClimateQhtjCgtjMethod =
              io.grpc.MethodDescriptor.<Climate.GetClimateQhtjRequest, Climate.RepEntity>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "climate.ClimateProto", "GetClimateQhtjCgtj"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Climate.GetClimateQhtjRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Climate.RepEntity.getDefaultInstance()))
                  .setSchemaDescriptor(new ClimateProtoMethodDescriptorSupplier("GetClimateQhtjCgtj"))
                  .build();
        }
      }
    }
    // Returns the local copy rather than rereading the volatile field, so the caller gets exactly
    // the value read or written above.
    return getGetClimateQhtjCgtjMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static ClimateProtoStub newStub(io.grpc.Channel channel) {
    return new ClimateProtoStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static ClimateProtoBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new ClimateProtoBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static ClimateProtoFutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new ClimateProtoFutureStub(channel);
  }

  /**
   * Subclasses override getClimateQhtjCgtj to serve the call; without an override, the default
   * replies to the client with an UNIMPLEMENTED status.
   */
  public static abstract class ClimateProtoImplBase implements io.grpc.BindableService {

    public void getClimateQhtjCgtj(Climate.GetClimateQhtjRequest request,
        io.grpc.stub.StreamObserver<Climate.RepEntity> responseObserver) {
      asyncUnimplementedUnaryCall(getGetClimateQhtjCgtjMethod(), responseObserver);
    }

    /**
     * Final so the binding always matches the descriptor: it registers the single method with a
     * MethodHandlers that wraps this instance under METHODID_GET_CLIMATE_QHTJ_CGTJ, adapted to a
     * unary server handler.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetClimateQhtjCgtjMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Climate.GetClimateQhtjRequest,
                Climate.RepEntity>(
                  this, METHODID_GET_CLIMATE_QHTJ_CGTJ)))
          .build();
    }
  }

  /**
   * Options such as deadlines are applied through AbstractStub methods, which return a fresh stub
   * through build and leave this one unchanged.
   */
  public static final class ClimateProtoStub extends io.grpc.stub.AbstractStub<ClimateProtoStub> {
    private ClimateProtoStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ClimateProtoStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ClimateProtoStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ClimateProtoStub(channel, callOptions);
    }

    public void getClimateQhtjCgtj(Climate.GetClimateQhtjRequest request,
        io.grpc.stub.StreamObserver<Climate.RepEntity> responseObserver) {
      // Opens a new ClientCall for each invocation with the stub's current options; the response
      // or the error is delivered to responseObserver.
      asyncUnaryCall(
          getChannel().newCall(getGetClimateQhtjCgtjMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Like the other stubs, it is created only through newBlockingStub or through build, because
   * both constructors are private.
   */
  public static final class ClimateProtoBlockingStub extends io.grpc.stub.AbstractStub<ClimateProtoBlockingStub> {
    private ClimateProtoBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ClimateProtoBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ClimateProtoBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ClimateProtoBlockingStub(channel, callOptions);
    }

    public Climate.RepEntity getClimateQhtjCgtj(Climate.GetClimateQhtjRequest request) {
      // Blocks the calling thread until the reply arrives; a failed call surfaces as a
      // StatusRuntimeException rather than a return value.
      return blockingUnaryCall(
          getChannel(), getGetClimateQhtjCgtjMethod(), getCallOptions(), request);
    }
  }

  /**
   * Returns ListenableFuture results so callers can attach listeners instead of blocking.
   */
  public static final class ClimateProtoFutureStub extends io.grpc.stub.AbstractStub<ClimateProtoFutureStub> {
    private ClimateProtoFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ClimateProtoFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ClimateProtoFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ClimateProtoFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<Climate.RepEntity> getClimateQhtjCgtj(
        Climate.GetClimateQhtjRequest request) {
      // Returns at once; the future completes with the response or fails with the call's status.
      return futureUnaryCall(
          getChannel().newCall(getGetClimateQhtjCgtjMethod(), getCallOptions()), request);
    }
  }

  /**
   * Id 0 selects GetClimateQhtjCgtj in MethodHandlers.invoke; each method needs its own id for the
   * switch to route it.
   */
  private static final int METHODID_GET_CLIMATE_QHTJ_CGTJ = 0;

  /**
   * Implements every server call shape, but only the unary invoke is reached, because bindService
   * registers it through asyncUnaryCall.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final ClimateProtoImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(ClimateProtoImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The casts are unchecked but hold, because the id fixes which request and response types
      // this handler was bound with.
      switch (methodId) {
        case METHODID_GET_CLIMATE_QHTJ_CGTJ:
          serviceImpl.getClimateQhtjCgtj((Climate.GetClimateQhtjRequest) request,
              (io.grpc.stub.StreamObserver<Climate.RepEntity>) responseObserver);
          break;
        default:
          // An id with no case means the binding and this switch disagree, so the call fails hard
          // instead of being dropped.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // There are no streaming methods, so every id falls to default and throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Supplies protobuf reflection data: the file descriptor comes from Climate, and the service is
   * looked up in it by its short name ClimateProto.
   */
  private static abstract class ClimateProtoBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    ClimateProtoBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return Climate.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("ClimateProto");
    }
  }

  /**
   * Attached to the ServiceDescriptor; it adds nothing to the base lookups.
   */
  private static final class ClimateProtoFileDescriptorSupplier
      extends ClimateProtoBaseDescriptorSupplier {
    ClimateProtoFileDescriptorSupplier() {}
  }

  /**
   * Attached to the method descriptor; it resolves the protobuf method by the name given at
   * construction within the service found by the base class.
   */
  private static final class ClimateProtoMethodDescriptorSupplier
      extends ClimateProtoBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    ClimateProtoMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached service descriptor, published through volatile for the same double-checked locking as
   * the method descriptor.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Builds the descriptor once and adds the single method descriptor to it. bindService calls
   * this, so the first server bind creates it if no earlier call did. Calling
   * getGetClimateQhtjCgtjMethod while holding the class lock works because Java monitors are
   * reentrant.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (ClimateProtoGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new ClimateProtoFileDescriptorSupplier())
              .addMethod(getGetClimateQhtjCgtjMethod())
              .build();
        }
      }
    }
    return result;
  }
}
