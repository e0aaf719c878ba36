package com.hw.dc3.project.beijing.sourcedataget.nwp.grid.server;

import io.grpc.Server;
import io.grpc.ServerBuilder;

/**
 * Serves NwpGrpcServiceImpl on the port given as the first argument.
 */
public class NwpGrpcServer {
    public static void main(String[] args) throws Exception {
        Server server = ServerBuilder.forPort(Integer.parseInt(args[0]))
                .addService(new NwpGrpcServiceImpl())
                .build()
                .start();
        server.awaitTermination();
    }
}
