/*
 * Provides client and server bindings for a gRPC service named "grid.Nwp" with nine unary methods,
 * all using protobuf message types from Grid. Each method's MethodDescriptor is built lazily on
 * first use and cached in a volatile static field, using double-checked locking on NwpGrpc.class.
 * The three client stubs (callback, blocking and ListenableFuture) fetch these descriptors and
 * open a call on a Channel. On the server side, a subclass of NwpImplBase overrides the RPCs it
 * serves, and bindService registers each descriptor with a MethodHandlers instance. That handler
 * routes an incoming request by its integer method id back to the matching implementation method.
 * getServiceDescriptor collects all nine descriptors together with schema suppliers that resolve
 * the "Nwp" service from Grid's protobuf file descriptor.
 */
package com.hw.dc3.project.beijing.sourcedataget.nwp.grid.grpc;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

/**
 * <pre>
 * NWP数据查询相关接口
 * </pre>
 */
public final class NwpGrpc {

  /**
   * The class holds only static members and nested types, so the private constructor keeps it from
   * being instantiated.
   */
  private NwpGrpc() {}

  /**
   * This name is the prefix of every full method name, as "grid.Nwp/GetNafpGrid". Client and
   * server must agree on it exactly, or calls fail as unknown methods. The descriptor suppliers
   * below look the service up by its short name "Nwp", so the two names have to stay consistent.
   */
  public static final String SERVICE_NAME = "grid.Nwp";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<Grid.NwpDataCodeRequest,
      Grid.NwpLatestTimeResponse> getGetNwpDataLatestTimeMethod;

  /**
   * The fullMethodName, request type and response type in this annotation repeat what the builder
   * below sets. If the RPC is renamed or retyped, both places must be changed together.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetNwpDataLatestTime",
      requestType = Grid.NwpDataCodeRequest.class,
      responseType = Grid.NwpLatestTimeResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Grid.NwpDataCodeRequest,
      Grid.NwpLatestTimeResponse> getGetNwpDataLatestTimeMethod() {
    // The volatile field is read once into a local. The common path, where the descriptor already
    // exists, then costs one volatile read and no locking.
    io.grpc.MethodDescriptor<Grid.NwpDataCodeRequest, Grid.NwpLatestTimeResponse> getGetNwpDataLatestTimeMethod;
    // First check, without the lock. Once the field is set, every later call returns here without
    // synchronizing.
    if ((getGetNwpDataLatestTimeMethod = NwpGrpc.getGetNwpDataLatestTimeMethod) == null) {
      // Every descriptor getter and getServiceDescriptor lock the same monitor.
      // getServiceDescriptor calls these getters while holding it, and that nested locking works
      // because Java monitors are reentrant.
      synchronized (NwpGrpc.class) {
        // Second check under the lock. If two threads both see null above, the second one to enter
        // finds the first thread's descriptor and does not build another one.
        if ((getGetNwpDataLatestTimeMethod = NwpGrpc.getGetNwpDataLatestTimeMethod) == null) {
          // The chained assignment publishes the finished descriptor through the volatile field
          // and returns the same instance. The marshallers use each message type's default
          // instance to parse incoming bytes. The schema supplier carries the RPC name so that
          // protobuf reflection can find the method definition.
          NwpGrpc.getGetNwpDataLatestTimeMethod = getGetNwpDataLatestTimeMethod = 
              io.grpc.MethodDescriptor.<Grid.NwpDataCodeRequest, Grid.NwpLatestTimeResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetNwpDataLatestTime"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Grid.NwpDataCodeRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Grid.NwpLatestTimeResponse.getDefaultInstance()))
              .setSchemaDescriptor(new NwpMethodDescriptorSupplier("GetNwpDataLatestTime"))
              .build();
        }
      }
    }
    // After initialization this is always the same cached instance, so callers may compare
    // descriptors by identity.
    return getGetNwpDataLatestTimeMethod;
  }

  /**
   * Cache for the GetNWPAvaibleInfo descriptor. It shares its request type, NwpDataCodeRequest,
   * with GetNwpDataLatestTime but has its own response type.
   */
  private static volatile io.grpc.MethodDescriptor<Grid.NwpDataCodeRequest,
      Grid.GetNWPAvaibleInfoResponse> getGetNWPAvaibleInfoMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetNWPAvaibleInfo",
      requestType = Grid.NwpDataCodeRequest.class,
      responseType = Grid.GetNWPAvaibleInfoResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Grid.NwpDataCodeRequest,
      Grid.GetNWPAvaibleInfoResponse> getGetNWPAvaibleInfoMethod() {
    // This getter uses the same lazy, double-checked pattern as the GetNwpDataLatestTime getter,
    // with a local copy first so the volatile field is read only once.
    io.grpc.MethodDescriptor<Grid.NwpDataCodeRequest, Grid.GetNWPAvaibleInfoResponse> getGetNWPAvaibleInfoMethod;
    if ((getGetNWPAvaibleInfoMethod = NwpGrpc.getGetNWPAvaibleInfoMethod) == null) {
      synchronized (NwpGrpc.class) {
        // A re-check under the class lock ensures that a single descriptor instance is ever
        // published for this RPC.
        if ((getGetNWPAvaibleInfoMethod = NwpGrpc.getGetNWPAvaibleInfoMethod) == null) {
          // The RPC name string appears three times in this method and once in the annotation.
          // Every copy must match the method name in the service definition.
          NwpGrpc.getGetNWPAvaibleInfoMethod = getGetNWPAvaibleInfoMethod = 
              io.grpc.MethodDescriptor.<Grid.NwpDataCodeRequest, Grid.GetNWPAvaibleInfoResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetNWPAvaibleInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Grid.NwpDataCodeRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Grid.GetNWPAvaibleInfoResponse.getDefaultInstance()))
              .setSchemaDescriptor(new NwpMethodDescriptorSupplier("GetNWPAvaibleInfo"))
              .build();
        }
      }
    }
    return getGetNWPAvaibleInfoMethod;
  }

  /**
   * Cache for the GetNafpGrid descriptor. GetNafpGridInRect returns the same GetNafpGridResponse
   * type, so a caller can treat both results alike.
   */
  private static volatile io.grpc.MethodDescriptor<Grid.GetNafpGridRequest,
      Grid.GetNafpGridResponse> getGetNafpGridMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetNafpGrid",
      requestType = Grid.GetNafpGridRequest.class,
      responseType = Grid.GetNafpGridResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Grid.GetNafpGridRequest,
      Grid.GetNafpGridResponse> getGetNafpGridMethod() {
    // Same lazy initialization as the other getters: one volatile read on the fast path, and a
    // build only if the field is still null under the lock.
    io.grpc.MethodDescriptor<Grid.GetNafpGridRequest, Grid.GetNafpGridResponse> getGetNafpGridMethod;
    if ((getGetNafpGridMethod = NwpGrpc.getGetNafpGridMethod) == null) {
      synchronized (NwpGrpc.class) {
        if ((getGetNafpGridMethod = NwpGrpc.getGetNafpGridMethod) == null) {
          // The request marshaller parses GetNafpGridRequest and the response marshaller parses
          // GetNafpGridResponse. Both are built from the default instances of those types.
          NwpGrpc.getGetNafpGridMethod = getGetNafpGridMethod = 
              io.grpc.MethodDescriptor.<Grid.GetNafpGridRequest, Grid.GetNafpGridResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetNafpGrid"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Grid.GetNafpGridRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Grid.GetNafpGridResponse.getDefaultInstance()))
              .setSchemaDescriptor(new NwpMethodDescriptorSupplier("GetNafpGrid"))
              .build();
        }
      }
    }
    return getGetNafpGridMethod;
  }

  /**
   * Cache for the GetNafpGridInRect descriptor, which takes its own request type but shares
   * GetNafpGridResponse with GetNafpGrid.
   */
  private static volatile io.grpc.MethodDescriptor<Grid.GetNafpGridInRectRequest,
      Grid.GetNafpGridResponse> getGetNafpGridInRectMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetNafpGridInRect",
      requestType = Grid.GetNafpGridInRectRequest.class,
      responseType = Grid.GetNafpGridResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Grid.GetNafpGridInRectRequest,
      Grid.GetNafpGridResponse> getGetNafpGridInRectMethod() {
    // The local variable shadows the static field on purpose. Reads and writes of the field are
    // written as NwpGrpc.getGetNafpGridInRectMethod to reach the static field, not the local.
    io.grpc.MethodDescriptor<Grid.GetNafpGridInRectRequest, Grid.GetNafpGridResponse> getGetNafpGridInRectMethod;
    if ((getGetNafpGridInRectMethod = NwpGrpc.getGetNafpGridInRectMethod) == null) {
      synchronized (NwpGrpc.class) {
        if ((getGetNafpGridInRectMethod = NwpGrpc.getGetNafpGridInRectMethod) == null) {
          // Builds and publishes the descriptor once. Later calls return the cached object from
          // the fast path.
          NwpGrpc.getGetNafpGridInRectMethod = getGetNafpGridInRectMethod = 
              io.grpc.MethodDescriptor.<Grid.GetNafpGridInRectRequest, Grid.GetNafpGridResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetNafpGridInRect"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Grid.GetNafpGridInRectRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Grid.GetNafpGridResponse.getDefaultInstance()))
              .setSchemaDescriptor(new NwpMethodDescriptorSupplier("GetNafpGridInRect"))
              .build();
        }
      }
    }
    return getGetNafpGridInRectMethod;
  }

  /**
   * Cache for the GetNafpTimeSerialByPoint descriptor, the only RPC here whose request and
   * response types are both unique to it.
   */
  private static volatile io.grpc.MethodDescriptor<Grid.GetNafpTimeSerialByPointRequest,
      Grid.GetNafpTimeSerialByPointResponse> getGetNafpTimeSerialByPointMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetNafpTimeSerialByPoint",
      requestType = Grid.GetNafpTimeSerialByPointRequest.class,
      responseType = Grid.GetNafpTimeSerialByPointResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Grid.GetNafpTimeSerialByPointRequest,
      Grid.GetNafpTimeSerialByPointResponse> getGetNafpTimeSerialByPointMethod() {
    // Lazy initialization follows the same double-checked scheme as every other descriptor getter
    // in this class.
    io.grpc.MethodDescriptor<Grid.GetNafpTimeSerialByPointRequest, Grid.GetNafpTimeSerialByPointResponse> getGetNafpTimeSerialByPointMethod;
    if ((getGetNafpTimeSerialByPointMethod = NwpGrpc.getGetNafpTimeSerialByPointMethod) == null) {
      synchronized (NwpGrpc.class) {
        if ((getGetNafpTimeSerialByPointMethod = NwpGrpc.getGetNafpTimeSerialByPointMethod) == null) {
          // The schema supplier created here resolves "GetNafpTimeSerialByPoint" by name inside
          // the "Nwp" service. A misspelling would leave the protobuf reflection lookup returning
          // null.
          NwpGrpc.getGetNafpTimeSerialByPointMethod = getGetNafpTimeSerialByPointMethod = 
              io.grpc.MethodDescriptor.<Grid.GetNafpTimeSerialByPointRequest, Grid.GetNafpTimeSerialByPointResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetNafpTimeSerialByPoint"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Grid.GetNafpTimeSerialByPointRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Grid.GetNafpTimeSerialByPointResponse.getDefaultInstance()))
              .setSchemaDescriptor(new NwpMethodDescriptorSupplier("GetNafpTimeSerialByPoint"))
              .build();
        }
      }
    }
    return getGetNafpTimeSerialByPointMethod;
  }

  /**
   * Cache for the GetNafpGridJson descriptor. This RPC and the three after it all answer with
   * Grid.SimpleResponse, so their response marshallers decode the same message type.
   */
  private static volatile io.grpc.MethodDescriptor<Grid.GetNafpGridJsonRequest,
      Grid.SimpleResponse> getGetNafpGridJsonMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetNafpGridJson",
      requestType = Grid.GetNafpGridJsonRequest.class,
      responseType = Grid.SimpleResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Grid.GetNafpGridJsonRequest,
      Grid.SimpleResponse> getGetNafpGridJsonMethod() {
    // Read once into a local, then fall through to the locked build only while the field is still
    // null.
    io.grpc.MethodDescriptor<Grid.GetNafpGridJsonRequest, Grid.SimpleResponse> getGetNafpGridJsonMethod;
    if ((getGetNafpGridJsonMethod = NwpGrpc.getGetNafpGridJsonMethod) == null) {
      synchronized (NwpGrpc.class) {
        if ((getGetNafpGridJsonMethod = NwpGrpc.getGetNafpGridJsonMethod) == null) {
          // The descriptor is marked UNARY: exactly one request and one response per call. This is
          // the call shape that the stubs' unary helpers and the server's asyncUnaryCall expect.
          NwpGrpc.getGetNafpGridJsonMethod = getGetNafpGridJsonMethod = 
              io.grpc.MethodDescriptor.<Grid.GetNafpGridJsonRequest, Grid.SimpleResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetNafpGridJson"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Grid.GetNafpGridJsonRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Grid.SimpleResponse.getDefaultInstance()))
              .setSchemaDescriptor(new NwpMethodDescriptorSupplier("GetNafpGridJson"))
              .build();
        }
      }
    }
    return getGetNafpGridJsonMethod;
  }

  /**
   * Cache for the GetProfileImage descriptor, which returns Grid.SimpleResponse.
   */
  private static volatile io.grpc.MethodDescriptor<Grid.GetProfileImageRequest,
      Grid.SimpleResponse> getGetProfileImageMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetProfileImage",
      requestType = Grid.GetProfileImageRequest.class,
      responseType = Grid.SimpleResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Grid.GetProfileImageRequest,
      Grid.SimpleResponse> getGetProfileImageMethod() {
    // Same double-checked lazy initialization as the other descriptor getters.
    io.grpc.MethodDescriptor<Grid.GetProfileImageRequest, Grid.SimpleResponse> getGetProfileImageMethod;
    if ((getGetProfileImageMethod = NwpGrpc.getGetProfileImageMethod) == null) {
      synchronized (NwpGrpc.class) {
        if ((getGetProfileImageMethod = NwpGrpc.getGetProfileImageMethod) == null) {
          // The descriptor is built once under the lock, and the volatile write makes it visible
          // to threads that later take the unlocked path.
          NwpGrpc.getGetProfileImageMethod = getGetProfileImageMethod = 
              io.grpc.MethodDescriptor.<Grid.GetProfileImageRequest, Grid.SimpleResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetProfileImage"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Grid.GetProfileImageRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Grid.SimpleResponse.getDefaultInstance()))
              .setSchemaDescriptor(new NwpMethodDescriptorSupplier("GetProfileImage"))
              .build();
        }
      }
    }
    return getGetProfileImageMethod;
  }

  /**
   * Cache for the GetTimeSerialImage descriptor, which also returns Grid.SimpleResponse.
   */
  private static volatile io.grpc.MethodDescriptor<Grid.GetTimeSerialImageRequest,
      Grid.SimpleResponse> getGetTimeSerialImageMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetTimeSerialImage",
      requestType = Grid.GetTimeSerialImageRequest.class,
      responseType = Grid.SimpleResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Grid.GetTimeSerialImageRequest,
      Grid.SimpleResponse> getGetTimeSerialImageMethod() {
    // Same pattern: one volatile read, then a locked re-check and build if the field is still
    // null.
    io.grpc.MethodDescriptor<Grid.GetTimeSerialImageRequest, Grid.SimpleResponse> getGetTimeSerialImageMethod;
    if ((getGetTimeSerialImageMethod = NwpGrpc.getGetTimeSerialImageMethod) == null) {
      synchronized (NwpGrpc.class) {
        if ((getGetTimeSerialImageMethod = NwpGrpc.getGetTimeSerialImageMethod) == null) {
          // The marshallers pair GetTimeSerialImageRequest with SimpleResponse. A request of
          // another type handed to this descriptor would fail at the cast in MethodHandlers on the
          // server.
          NwpGrpc.getGetTimeSerialImageMethod = getGetTimeSerialImageMethod = 
              io.grpc.MethodDescriptor.<Grid.GetTimeSerialImageRequest, Grid.SimpleResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetTimeSerialImage"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Grid.GetTimeSerialImageRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Grid.SimpleResponse.getDefaultInstance()))
              .setSchemaDescriptor(new NwpMethodDescriptorSupplier("GetTimeSerialImage"))
              .build();
        }
      }
    }
    return getGetTimeSerialImageMethod;
  }

  /**
   * Cache for the GetNafpGridInRectJson descriptor, the last of the nine RPCs and the last to
   * return Grid.SimpleResponse.
   */
  private static volatile io.grpc.MethodDescriptor<Grid.GetNafpGridInRectJsonRequest,
      Grid.SimpleResponse> getGetNafpGridInRectJsonMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetNafpGridInRectJson",
      requestType = Grid.GetNafpGridInRectJsonRequest.class,
      responseType = Grid.SimpleResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Grid.GetNafpGridInRectJsonRequest,
      Grid.SimpleResponse> getGetNafpGridInRectJsonMethod() {
    // Same double-checked lazy initialization as the other eight getters.
    io.grpc.MethodDescriptor<Grid.GetNafpGridInRectJsonRequest, Grid.SimpleResponse> getGetNafpGridInRectJsonMethod;
    if ((getGetNafpGridInRectJsonMethod = NwpGrpc.getGetNafpGridInRectJsonMethod) == null) {
      synchronized (NwpGrpc.class) {
        if ((getGetNafpGridInRectJsonMethod = NwpGrpc.getGetNafpGridInRectJsonMethod) == null) {
          // Published once under the lock. getServiceDescriptor and bindService both pick up this
          // instance.
          NwpGrpc.getGetNafpGridInRectJsonMethod = getGetNafpGridInRectJsonMethod = 
              io.grpc.MethodDescriptor.<Grid.GetNafpGridInRectJsonRequest, Grid.SimpleResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetNafpGridInRectJson"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Grid.GetNafpGridInRectJsonRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Grid.SimpleResponse.getDefaultInstance()))
              .setSchemaDescriptor(new NwpMethodDescriptorSupplier("GetNafpGridInRectJson"))
              .build();
        }
      }
    }
    return getGetNafpGridInRectJsonMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static NwpStub newStub(io.grpc.Channel channel) {
    // The returned stub's calls take a StreamObserver, return at once, and deliver the outcome
    // later through that observer.
    return new NwpStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static NwpBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // The returned stub's calls hold the calling thread until the response or an error arrives.
    return new NwpBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static NwpFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // The returned stub's calls return a Guava ListenableFuture, which completes later with the
    // response or fails.
    return new NwpFutureStub(channel);
  }

  /**
   * <pre>
   * NWP数据查询相关接口
   * </pre>
   */
  public static abstract class NwpImplBase implements io.grpc.BindableService {

    /**
     * <pre>
     * 获取NWP最新数据的时间
     * </pre>
     */
    public void getNwpDataLatestTime(Grid.NwpDataCodeRequest request,
        io.grpc.stub.StreamObserver<Grid.NwpLatestTimeResponse> responseObserver) {
      // The default replies to the client with an UNIMPLEMENTED status. A subclass must override
      // each RPC it actually serves, or callers of that RPC get an error.
      asyncUnimplementedUnaryCall(getGetNwpDataLatestTimeMethod(), responseObserver);
    }

    /**
     * Unlike its neighbours this method has no description comment, but it behaves the same way:
     * UNIMPLEMENTED until overridden.
     */
    public void getNWPAvaibleInfo(Grid.NwpDataCodeRequest request,
        io.grpc.stub.StreamObserver<Grid.GetNWPAvaibleInfoResponse> responseObserver) {
      asyncUnimplementedUnaryCall(getGetNWPAvaibleInfoMethod(), responseObserver);
    }

    /**
     * <pre>
     * 获取集群对应nwp全网数据信息
     * </pre>
     */
    public void getNafpGrid(Grid.GetNafpGridRequest request,
        io.grpc.stub.StreamObserver<Grid.GetNafpGridResponse> responseObserver) {
      // With no override, requests for this RPC are answered with an UNIMPLEMENTED status.
      asyncUnimplementedUnaryCall(getGetNafpGridMethod(), responseObserver);
    }

    /**
     * <pre>
     * 获取全网nwp指定经纬度范围内数据
     * </pre>
     */
    public void getNafpGridInRect(Grid.GetNafpGridInRectRequest request,
        io.grpc.stub.StreamObserver<Grid.GetNafpGridResponse> responseObserver) {
      // Default body answers UNIMPLEMENTED. An override must send exactly one response, then call
      // onCompleted, or call onError.
      asyncUnimplementedUnaryCall(getGetNafpGridInRectMethod(), responseObserver);
    }

    /**
     * <pre>
     * 获取指定站点逐日nwp信息
     * </pre>
     */
    public void getNafpTimeSerialByPoint(Grid.GetNafpTimeSerialByPointRequest request,
        io.grpc.stub.StreamObserver<Grid.GetNafpTimeSerialByPointResponse> responseObserver) {
      // Default body answers UNIMPLEMENTED until a subclass overrides it.
      asyncUnimplementedUnaryCall(getGetNafpTimeSerialByPointMethod(), responseObserver);
    }

    /**
     * Like the other RPCs, this one is registered by bindService even when it is not overridden,
     * so clients reach it and receive UNIMPLEMENTED.
     */
    public void getNafpGridJson(Grid.GetNafpGridJsonRequest request,
        io.grpc.stub.StreamObserver<Grid.SimpleResponse> responseObserver) {
      // The descriptor is passed so the error status names the RPC that was not implemented.
      asyncUnimplementedUnaryCall(getGetNafpGridJsonMethod(), responseObserver);
    }

    /**
     * <pre>
     * 获取全网省区平均逐日nwp信息，返回图片
     * </pre>
     */
    public void getProfileImage(Grid.GetProfileImageRequest request,
        io.grpc.stub.StreamObserver<Grid.SimpleResponse> responseObserver) {
      // Default body answers UNIMPLEMENTED until a subclass overrides it.
      asyncUnimplementedUnaryCall(getGetProfileImageMethod(), responseObserver);
    }

    /**
     * <pre>
     * 获取指定站点nwp逐点详情曲线，返回图片
     * </pre>
     */
    public void getTimeSerialImage(Grid.GetTimeSerialImageRequest request,
        io.grpc.stub.StreamObserver<Grid.SimpleResponse> responseObserver) {
      // Default body answers UNIMPLEMENTED until a subclass overrides it.
      asyncUnimplementedUnaryCall(getGetTimeSerialImageMethod(), responseObserver);
    }

    /**
     * <pre>
     * 获取全网nwp指定经纬度范围内json格式数据
     * </pre>
     */
    public void getNafpGridInRectJson(Grid.GetNafpGridInRectJsonRequest request,
        io.grpc.stub.StreamObserver<Grid.SimpleResponse> responseObserver) {
      // Default body answers UNIMPLEMENTED until a subclass overrides it.
      asyncUnimplementedUnaryCall(getGetNafpGridInRectJsonMethod(), responseObserver);
    }

    /**
     * bindService is final, so subclasses change behaviour only by overriding the RPC methods.
     * Each descriptor is paired with a MethodHandlers carrying the matching METHODID constant.
     * gRPC's ServerServiceDefinition builder checks that the methods added match the service
     * descriptor, so adding an RPC means updating both places.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetNwpDataLatestTimeMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Grid.NwpDataCodeRequest,
                Grid.NwpLatestTimeResponse>(
                  this, METHODID_GET_NWP_DATA_LATEST_TIME)))
          .addMethod(
            getGetNWPAvaibleInfoMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Grid.NwpDataCodeRequest,
                Grid.GetNWPAvaibleInfoResponse>(
                  this, METHODID_GET_NWPAVAIBLE_INFO)))
          .addMethod(
            getGetNafpGridMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Grid.GetNafpGridRequest,
                Grid.GetNafpGridResponse>(
                  this, METHODID_GET_NAFP_GRID)))
          .addMethod(
            getGetNafpGridInRectMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Grid.GetNafpGridInRectRequest,
                Grid.GetNafpGridResponse>(
                  this, METHODID_GET_NAFP_GRID_IN_RECT)))
          .addMethod(
            getGetNafpTimeSerialByPointMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Grid.GetNafpTimeSerialByPointRequest,
                Grid.GetNafpTimeSerialByPointResponse>(
                  this, METHODID_GET_NAFP_TIME_SERIAL_BY_POINT)))
          .addMethod(
            getGetNafpGridJsonMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Grid.GetNafpGridJsonRequest,
                Grid.SimpleResponse>(
                  this, METHODID_GET_NAFP_GRID_JSON)))
          .addMethod(
            getGetProfileImageMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Grid.GetProfileImageRequest,
                Grid.SimpleResponse>(
                  this, METHODID_GET_PROFILE_IMAGE)))
          .addMethod(
            getGetTimeSerialImageMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Grid.GetTimeSerialImageRequest,
                Grid.SimpleResponse>(
                  this, METHODID_GET_TIME_SERIAL_IMAGE)))
          .addMethod(
            getGetNafpGridInRectJsonMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Grid.GetNafpGridInRectJsonRequest,
                Grid.SimpleResponse>(
                  this, METHODID_GET_NAFP_GRID_IN_RECT_JSON)))
          .build();
    }
  }

  /**
   * <pre>
   * NWP数据查询相关接口
   * </pre>
   */
  public static final class NwpStub extends io.grpc.stub.AbstractStub<NwpStub> {
    /**
     * Private, so clients obtain this stub only through NwpGrpc.newStub.
     */
    private NwpStub(io.grpc.Channel channel) {
      super(channel);
    }

    /**
     * Used by build when callers derive a stub with different options.
     */
    private NwpStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build whenever a copy is requested, for example through
     * withDeadlineAfter. The original stub keeps its own CallOptions, and the copy carries the new
     * ones.
     */
    @java.lang.Override
    protected NwpStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new NwpStub(channel, callOptions);
    }

    /**
     * <pre>
     * 获取NWP最新数据的时间
     * </pre>
     */
    public void getNwpDataLatestTime(Grid.NwpDataCodeRequest request,
        io.grpc.stub.StreamObserver<Grid.NwpLatestTimeResponse> responseObserver) {
      // A new ClientCall is created for each invocation, using this stub's CallOptions. The method
      // returns immediately, and the single response or the failure status arrives later on
      // responseObserver.
      asyncUnaryCall(
          getChannel().newCall(getGetNwpDataLatestTimeMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous call for GetNWPAvaibleInfo, with the result delivered later to the observer.
     */
    public void getNWPAvaibleInfo(Grid.NwpDataCodeRequest request,
        io.grpc.stub.StreamObserver<Grid.GetNWPAvaibleInfoResponse> responseObserver) {
      // This uses the same channel and options as the stub. Deadlines set on the stub apply to
      // each call separately.
      asyncUnaryCall(
          getChannel().newCall(getGetNWPAvaibleInfoMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 获取集群对应nwp全网数据信息
     * </pre>
     */
    public void getNafpGrid(Grid.GetNafpGridRequest request,
        io.grpc.stub.StreamObserver<Grid.GetNafpGridResponse> responseObserver) {
      // A non-blocking unary call. Errors, including UNIMPLEMENTED from a server that did not
      // override the RPC, reach responseObserver.onError.
      asyncUnaryCall(
          getChannel().newCall(getGetNafpGridMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 获取全网nwp指定经纬度范围内数据
     * </pre>
     */
    public void getNafpGridInRect(Grid.GetNafpGridInRectRequest request,
        io.grpc.stub.StreamObserver<Grid.GetNafpGridResponse> responseObserver) {
      // A non-blocking unary call for GetNafpGridInRect, using this stub's options.
      asyncUnaryCall(
          getChannel().newCall(getGetNafpGridInRectMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 获取指定站点逐日nwp信息
     * </pre>
     */
    public void getNafpTimeSerialByPoint(Grid.GetNafpTimeSerialByPointRequest request,
        io.grpc.stub.StreamObserver<Grid.GetNafpTimeSerialByPointResponse> responseObserver) {
      // A non-blocking unary call for GetNafpTimeSerialByPoint, using this stub's options.
      asyncUnaryCall(
          getChannel().newCall(getGetNafpTimeSerialByPointMethod(), getCallOptions()), request, responseObserver);
    }

    public void getNafpGridJson(Grid.GetNafpGridJsonRequest request,
        io.grpc.stub.StreamObserver<Grid.SimpleResponse> responseObserver) {
      // A non-blocking unary call for GetNafpGridJson, answered with a SimpleResponse.
      asyncUnaryCall(
          getChannel().newCall(getGetNafpGridJsonMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 获取全网省区平均逐日nwp信息，返回图片
     * </pre>
     */
    public void getProfileImage(Grid.GetProfileImageRequest request,
        io.grpc.stub.StreamObserver<Grid.SimpleResponse> responseObserver) {
      // A non-blocking unary call for GetProfileImage, answered with a SimpleResponse.
      asyncUnaryCall(
          getChannel().newCall(getGetProfileImageMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 获取指定站点nwp逐点详情曲线，返回图片
     * </pre>
     */
    public void getTimeSerialImage(Grid.GetTimeSerialImageRequest request,
        io.grpc.stub.StreamObserver<Grid.SimpleResponse> responseObserver) {
      // A non-blocking unary call for GetTimeSerialImage, answered with a SimpleResponse.
      asyncUnaryCall(
          getChannel().newCall(getGetTimeSerialImageMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 获取全网nwp指定经纬度范围内json格式数据
     * </pre>
     */
    public void getNafpGridInRectJson(Grid.GetNafpGridInRectJsonRequest request,
        io.grpc.stub.StreamObserver<Grid.SimpleResponse> responseObserver) {
      // A non-blocking unary call for GetNafpGridInRectJson, answered with a SimpleResponse.
      asyncUnaryCall(
          getChannel().newCall(getGetNafpGridInRectJsonMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * <pre>
   * NWP数据查询相关接口
   * </pre>
   */
  public static final class NwpBlockingStub extends io.grpc.stub.AbstractStub<NwpBlockingStub> {
    /**
     * Private, so instances come only from NwpGrpc.newBlockingStub or from build.
     */
    private NwpBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private NwpBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * build returns a new blocking stub with the given options. Option changes never modify an
     * existing stub.
     */
    @java.lang.Override
    protected NwpBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new NwpBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * 获取NWP最新数据的时间
     * </pre>
     */
    public Grid.NwpLatestTimeResponse getNwpDataLatestTime(Grid.NwpDataCodeRequest request) {
      // Blocks the calling thread until the server answers. A non-OK status is thrown as a
      // StatusRuntimeException rather than returned.
      return blockingUnaryCall(
          getChannel(), getGetNwpDataLatestTimeMethod(), getCallOptions(), request);
    }

    /**
     * A blocking call for GetNWPAvaibleInfo, with failures thrown as StatusRuntimeException.
     */
    public Grid.GetNWPAvaibleInfoResponse getNWPAvaibleInfo(Grid.NwpDataCodeRequest request) {
      // Without a deadline in the stub's CallOptions, this call can wait indefinitely for a server
      // that does not answer.
      return blockingUnaryCall(
          getChannel(), getGetNWPAvaibleInfoMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 获取集群对应nwp全网数据信息
     * </pre>
     */
    public Grid.GetNafpGridResponse getNafpGrid(Grid.GetNafpGridRequest request) {
      // Blocks until the GetNafpGridResponse arrives or the call fails.
      return blockingUnaryCall(
          getChannel(), getGetNafpGridMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 获取全网nwp指定经纬度范围内数据
     * </pre>
     */
    public Grid.GetNafpGridResponse getNafpGridInRect(Grid.GetNafpGridInRectRequest request) {
      // Blocks until the GetNafpGridResponse arrives. It shares that response type with
      // getNafpGrid.
      return blockingUnaryCall(
          getChannel(), getGetNafpGridInRectMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 获取指定站点逐日nwp信息
     * </pre>
     */
    public Grid.GetNafpTimeSerialByPointResponse getNafpTimeSerialByPoint(Grid.GetNafpTimeSerialByPointRequest request) {
      // Blocks until the time-series response arrives or the call fails.
      return blockingUnaryCall(
          getChannel(), getGetNafpTimeSerialByPointMethod(), getCallOptions(), request);
    }

    /**
     * A blocking call for GetNafpGridJson that returns the SimpleResponse directly.
     */
    public Grid.SimpleResponse getNafpGridJson(Grid.GetNafpGridJsonRequest request) {
      return blockingUnaryCall(
          getChannel(), getGetNafpGridJsonMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 获取全网省区平均逐日nwp信息，返回图片
     * </pre>
     */
    public Grid.SimpleResponse getProfileImage(Grid.GetProfileImageRequest request) {
      // A blocking call for GetProfileImage that returns a SimpleResponse.
      return blockingUnaryCall(
          getChannel(), getGetProfileImageMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 获取指定站点nwp逐点详情曲线，返回图片
     * </pre>
     */
    public Grid.SimpleResponse getTimeSerialImage(Grid.GetTimeSerialImageRequest request) {
      // A blocking call for GetTimeSerialImage that returns a SimpleResponse.
      return blockingUnaryCall(
          getChannel(), getGetTimeSerialImageMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 获取全网nwp指定经纬度范围内json格式数据
     * </pre>
     */
    public Grid.SimpleResponse getNafpGridInRectJson(Grid.GetNafpGridInRectJsonRequest request) {
      // A blocking call for GetNafpGridInRectJson that returns a SimpleResponse.
      return blockingUnaryCall(
          getChannel(), getGetNafpGridInRectJsonMethod(), getCallOptions(), request);
    }
  }

  /**
   * <pre>
   * NWP数据查询相关接口
   * </pre>
   */
  public static final class NwpFutureStub extends io.grpc.stub.AbstractStub<NwpFutureStub> {
    /**
     * Private, so instances come only from NwpGrpc.newFutureStub or from build.
     */
    private NwpFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private NwpFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns a copy with new CallOptions, so per-call settings such as deadlines never leak
     * between stubs.
     */
    @java.lang.Override
    protected NwpFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new NwpFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * 获取NWP最新数据的时间
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Grid.NwpLatestTimeResponse> getNwpDataLatestTime(
        Grid.NwpDataCodeRequest request) {
      // The call starts at once and the returned future completes with the response. A non-OK
      // status fails the future with a StatusRuntimeException, and cancelling the future cancels
      // the call.
      return futureUnaryCall(
          getChannel().newCall(getGetNwpDataLatestTimeMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Grid.GetNWPAvaibleInfoResponse> getNWPAvaibleInfo(
        Grid.NwpDataCodeRequest request) {
      // Future-based call for GetNWPAvaibleInfo. Callers attach listeners or block on get().
      return futureUnaryCall(
          getChannel().newCall(getGetNWPAvaibleInfoMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 获取集群对应nwp全网数据信息
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Grid.GetNafpGridResponse> getNafpGrid(
        Grid.GetNafpGridRequest request) {
      // Future-based call for GetNafpGrid.
      return futureUnaryCall(
          getChannel().newCall(getGetNafpGridMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 获取全网nwp指定经纬度范围内数据
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Grid.GetNafpGridResponse> getNafpGridInRect(
        Grid.GetNafpGridInRectRequest request) {
      // Future-based call for GetNafpGridInRect.
      return futureUnaryCall(
          getChannel().newCall(getGetNafpGridInRectMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 获取指定站点逐日nwp信息
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Grid.GetNafpTimeSerialByPointResponse> getNafpTimeSerialByPoint(
        Grid.GetNafpTimeSerialByPointRequest request) {
      // Future-based call for GetNafpTimeSerialByPoint.
      return futureUnaryCall(
          getChannel().newCall(getGetNafpTimeSerialByPointMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Grid.SimpleResponse> getNafpGridJson(
        Grid.GetNafpGridJsonRequest request) {
      // Future-based call for GetNafpGridJson, which resolves to a SimpleResponse.
      return futureUnaryCall(
          getChannel().newCall(getGetNafpGridJsonMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 获取全网省区平均逐日nwp信息，返回图片
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Grid.SimpleResponse> getProfileImage(
        Grid.GetProfileImageRequest request) {
      // Future-based call for GetProfileImage, which resolves to a SimpleResponse.
      return futureUnaryCall(
          getChannel().newCall(getGetProfileImageMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 获取指定站点nwp逐点详情曲线，返回图片
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Grid.SimpleResponse> getTimeSerialImage(
        Grid.GetTimeSerialImageRequest request) {
      // Future-based call for GetTimeSerialImage, which resolves to a SimpleResponse.
      return futureUnaryCall(
          getChannel().newCall(getGetTimeSerialImageMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 获取全网nwp指定经纬度范围内json格式数据
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Grid.SimpleResponse> getNafpGridInRectJson(
        Grid.GetNafpGridInRectJsonRequest request) {
      // Future-based call for GetNafpGridInRectJson, which resolves to a SimpleResponse.
      return futureUnaryCall(
          getChannel().newCall(getGetNafpGridInRectJsonMethod(), getCallOptions()), request);
    }
  }

  /**
   * The method ids run densely from 0 to 8, one per RPC. Each id must be unique, because
   * MethodHandlers.invoke dispatches on it and bindService assigns it. Two RPCs sharing an id
   * would send one RPC's requests to the other's implementation.
   */
  private static final int METHODID_GET_NWP_DATA_LATEST_TIME = 0;
  /**
   * The id for GetNWPAvaibleInfo. Its constant name drops the underscore between NWP and AVAIBLE,
   * so search for it as it stands.
   */
  private static final int METHODID_GET_NWPAVAIBLE_INFO = 1;
  private static final int METHODID_GET_NAFP_GRID = 2;
  private static final int METHODID_GET_NAFP_GRID_IN_RECT = 3;
  private static final int METHODID_GET_NAFP_TIME_SERIAL_BY_POINT = 4;
  private static final int METHODID_GET_NAFP_GRID_JSON = 5;
  private static final int METHODID_GET_PROFILE_IMAGE = 6;
  private static final int METHODID_GET_TIME_SERIAL_IMAGE = 7;
  /**
   * The highest id, 8. A new RPC would take 9 and need a matching case in invoke.
   */
  private static final int METHODID_GET_NAFP_GRID_IN_RECT_JSON = 8;

  /**
   * A single handler class serves every RPC by remembering which method id it was built for. It
   * implements all four gRPC handler shapes, but bindService uses it only through asyncUnaryCall.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The implementation that receives the dispatched calls. It is the NwpImplBase instance whose
     * bindService created this handler.
     */
    private final NwpImplBase serviceImpl;
    /**
     * Selects the case in invoke. It is fixed at construction and comes from the METHODID
     * constants.
     */
    private final int methodId;

    /**
     * Package-private constructor. Only bindService creates handlers, so the id always comes from
     * the constants above.
     */
    MethodHandlers(NwpImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Called by gRPC for each unary request. The unchecked casts hold because bindService pairs
     * each id with the descriptor whose marshallers produce exactly these request and response
     * types.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Each case forwards the request and response observer unchanged. The implementation method
      // is responsible for completing the observer.
      switch (methodId) {
        case METHODID_GET_NWP_DATA_LATEST_TIME:
          serviceImpl.getNwpDataLatestTime((Grid.NwpDataCodeRequest) request,
              (io.grpc.stub.StreamObserver<Grid.NwpLatestTimeResponse>) responseObserver);
          break;
        // Case 1 forwards to getNWPAvaibleInfo. It casts the same request type as case 0 but a
        // different observer type.
        case METHODID_GET_NWPAVAIBLE_INFO:
          serviceImpl.getNWPAvaibleInfo((Grid.NwpDataCodeRequest) request,
              (io.grpc.stub.StreamObserver<Grid.GetNWPAvaibleInfoResponse>) responseObserver);
          break;
        // Case 2 forwards to getNafpGrid. Cases 2 and 3 use the same GetNafpGridResponse observer
        // type.
        case METHODID_GET_NAFP_GRID:
          serviceImpl.getNafpGrid((Grid.GetNafpGridRequest) request,
              (io.grpc.stub.StreamObserver<Grid.GetNafpGridResponse>) responseObserver);
          break;
        case METHODID_GET_NAFP_GRID_IN_RECT:
          serviceImpl.getNafpGridInRect((Grid.GetNafpGridInRectRequest) request,
              (io.grpc.stub.StreamObserver<Grid.GetNafpGridResponse>) responseObserver);
          break;
        case METHODID_GET_NAFP_TIME_SERIAL_BY_POINT:
          serviceImpl.getNafpTimeSerialByPoint((Grid.GetNafpTimeSerialByPointRequest) request,
              (io.grpc.stub.StreamObserver<Grid.GetNafpTimeSerialByPointResponse>) responseObserver);
          break;
        // Cases 5 through 8 all cast the observer to SimpleResponse. They differ only in the
        // request type and the target method.
        case METHODID_GET_NAFP_GRID_JSON:
          serviceImpl.getNafpGridJson((Grid.GetNafpGridJsonRequest) request,
              (io.grpc.stub.StreamObserver<Grid.SimpleResponse>) responseObserver);
          break;
        case METHODID_GET_PROFILE_IMAGE:
          serviceImpl.getProfileImage((Grid.GetProfileImageRequest) request,
              (io.grpc.stub.StreamObserver<Grid.SimpleResponse>) responseObserver);
          break;
        case METHODID_GET_TIME_SERIAL_IMAGE:
          serviceImpl.getTimeSerialImage((Grid.GetTimeSerialImageRequest) request,
              (io.grpc.stub.StreamObserver<Grid.SimpleResponse>) responseObserver);
          break;
        case METHODID_GET_NAFP_GRID_IN_RECT_JSON:
          serviceImpl.getNafpGridInRectJson((Grid.GetNafpGridInRectJsonRequest) request,
              (io.grpc.stub.StreamObserver<Grid.SimpleResponse>) responseObserver);
          break;
        default:
          // Reached only for an id outside 0 to 8, which cannot happen with the ids bindService
          // assigns.
          throw new AssertionError();
      }
    }

    /**
     * The streaming entry point exists because the class implements the streaming handler
     * interfaces. No RPC here streams, so every id falls to the default and throws.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Gives gRPC access to the protobuf schema of the service, which reflection-based tooling can
   * read. The file and method suppliers below both extend it.
   */
  private static abstract class NwpBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    /**
     * Package-private no-argument constructor, used by both subclasses.
     */
    NwpBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      // Every supplier returns the same file-level descriptor from Grid, which defines the message
      // types used by all nine RPCs.
      return Grid.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Looks up the service by its short name "Nwp" within Grid's file. protobuf returns null
      // here if no service of that name exists.
      return getFileDescriptor().findServiceByName("Nwp");
    }
  }

  /**
   * Supplies the file and service descriptors for the whole service. getServiceDescriptor attaches
   * an instance of it as the schema descriptor.
   */
  private static final class NwpFileDescriptorSupplier
      extends NwpBaseDescriptorSupplier {
    NwpFileDescriptorSupplier() {}
  }

  /**
   * Adds a per-method lookup on top of the base supplier. Each MethodDescriptor getter attaches
   * one of these with its own RPC name.
   */
  private static final class NwpMethodDescriptorSupplier
      extends NwpBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    /**
     * Must equal the RPC's name as declared in the "Nwp" service, such as "GetNafpGrid", or the
     * lookup in getMethodDescriptor finds nothing.
     */
    private final String methodName;

    /**
     * Receives the same literal that the getter passes to generateFullMethodName.
     */
    NwpMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolves the service first, then the method inside it, by name. protobuf's
      // findMethodByName returns null for a name it does not know.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Lazily built descriptor covering all nine methods. It is volatile for the same double-checked
   * locking used by the method descriptor getters.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * bindService calls this on every binding, so it must stay cheap after the first call. It uses a
   * read-into-local, check, lock and re-check sequence.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // A single volatile read. Once the descriptor has been built, the lock below is never taken.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (NwpGrpc.class) {
        // Re-read under the lock, so that threads racing past the first null check build the
        // descriptor only once.
        result = serviceDescriptor;
        if (result == null) {
          // Each addMethod call triggers that method's lazy getter if needed. Those getters take
          // the same NwpGrpc.class lock, which is reentrant, so they do not deadlock here. The
          // method set here must match the methods bindService adds.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new NwpFileDescriptorSupplier())
              .addMethod(getGetNwpDataLatestTimeMethod())
              .addMethod(getGetNWPAvaibleInfoMethod())
              .addMethod(getGetNafpGridMethod())
              .addMethod(getGetNafpGridInRectMethod())
              .addMethod(getGetNafpTimeSerialByPointMethod())
              .addMethod(getGetNafpGridJsonMethod())
              .addMethod(getGetProfileImageMethod())
              .addMethod(getGetTimeSerialImageMethod())
              .addMethod(getGetNafpGridInRectJsonMethod())
              .build();
        }
      }
    }
    // After the first call, this returns the one cached ServiceDescriptor for the life of the
    // class.
    return result;
  }
}
