/*
 * Calls a climate statistics service over gRPC and hands back its answer as text. The constructor
 * opens a plaintext channel to the given host and port and keeps one blocking stub on it. Each
 * call to getClimateQhtjCgtj goes through that stub: it builds a request from its four strings,
 * waits for the reply, and returns the reply's data when the status is 0.
 */
package com.hw.dc3.project.beijing.sourcedataget.nwp.grid.client;

import com.google.gson.Gson;
import com.hw.dc3.project.beijing.sourcedataget.nwp.climate.grpc.Climate.GetClimateQhtjRequest;
import com.hw.dc3.project.beijing.sourcedataget.nwp.climate.grpc.Climate.RepEntity;
import com.hw.dc3.project.beijing.sourcedataget.nwp.climate.grpc.ClimateProtoGrpc;
import com.hw.dc3.project.beijing.sourcedataget.nwp.climate.grpc.ClimateProtoGrpc.ClimateProtoBlockingStub;
import com.hw.hwcdp3.publiccode.log.SystemLog;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

public class ClimateData {
    private ClimateProtoBlockingStub climateBlockingStub;

    public ClimateData(String host, int port){
        // Because of usePlaintext(true) the calls go without TLS, so the server on the other end
        // must also listen without TLS.
        ManagedChannel channel = ManagedChannelBuilder.forAddress(host,port)
                .usePlaintext(true)
                .build();
        climateBlockingStub = ClimateProtoGrpc.newBlockingStub(channel);
    }

    /**
     * Returns the statistics as JSON text, or null when the status is not 0.
     */
    public String getClimateQhtjCgtj(String startTime, String endTime, String elename, String siteInfo) {
        GetClimateQhtjRequest request = GetClimateQhtjRequest.newBuilder()
                .setStartTime(startTime)
                .setEndTime(endTime)
                .setElename(elename)
                .setSiteInfo(siteInfo)
                .build();
        // This blocking call waits for the reply. A transport or RPC failure comes out of the stub
        // as a runtime exception, not as a non-zero status.
        RepEntity response = climateBlockingStub.getClimateQhtjCgtj(request);
        if (response.getStatus() != 0){
            Gson gson = new Gson();
            // Both the request and the reply are logged as JSON, so a non-zero status can be
            // traced back to the inputs that caused it; the caller only receives null.
            SystemLog.info(gson.toJson(request));
            SystemLog.info(gson.toJson(response));
            return null;
        }
        return response.getData();
    }
}
