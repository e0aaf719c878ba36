/*
 * Answers both grid queries by loading a MICAPS Diamond 4 grid from a local file. It copies the
 * grid's corner coordinates, steps and counts into a NafpGridData. It then adds the values one
 * longitude column at a time, each value as two-decimal text. Each call sends one response with
 * status 0 and took 0, then completes the stream.
 */
package com.hw.dc3.project.beijing.sourcedataget.nwp.grid.server;

import com.hw.commons.lang.utils.MathTools;
import com.hw.dc3.project.beijing.sourcedataget.nwp.grid.grpc.Grid;
import com.hw.dc3.project.beijing.sourcedataget.nwp.grid.grpc.NwpGrpc;
import com.hw.weather.nwp.data.micaps.Diamond4;
import com.hw.weather.nwp.utils.DiamondHelper;

import io.grpc.stub.StreamObserver;

public class NwpGrpcServiceImpl extends NwpGrpc.NwpImplBase {
    @Override
    public void getNafpGrid(Grid.GetNafpGridRequest request,
    		StreamObserver<Grid.GetNafpGridResponse> responseObserver) {
    	String path = "C:\\Users\\appuser\\DesktoS_MESO\\2T\\2\\19102608.084";
    	Diamond4  d4 = (Diamond4) DiamondHelper.diamonCreateFromFile(path);
    	System.out.println("name:" + d4.getName());
    	Grid.NafpGridData.Builder NafpGridDataBuilder =Grid.NafpGridData.newBuilder()
    	 .setStartLon(d4.getStartLon())
    	 .setStartLat(d4.getStartLat())
    	 .setEndLon(d4.getEndLon())
    	 .setEndLat(d4.getEndLat())
    	 .setLonStep(d4.getLonInterval())
    	 .setLatStep(d4.getLatInterval())
    	 .setLonCount(d4.getLonNum())
    	 .setLatCount(d4.getLatNum());
    	// The outer index runs over longitude and the inner over latitude, so each DS entry is one
    	// column of getLatNum values. For example, a 3-by-2 grid gives 3 DS entries of 2 strings
    	// each.
    	for (int x = 0; x < d4.getLonNum(); x++) {
    		Grid.NafpGridDS.Builder  builder =Grid.NafpGridDS.newBuilder();
    		for (int y = 0; y < d4.getLatNum(); y++) {
    			// The value is rounded with MathTools.round to 2 places, and concatenating it with
    			// "" turns it into text, so the grid travels as strings rather than numbers.
    			builder.addRow(MathTools.round(d4.getGridValue(x, y), 2)+"");
			}
    	 NafpGridDataBuilder.addDS(builder.build());
		}
    	Grid.NafpGridData data = NafpGridDataBuilder.build();
    	String msg = "Query Succeed";
    	int status = 0;
    	int took = 0;
    	Grid.GetNafpGridResponse response = 
    	Grid.GetNafpGridResponse.newBuilder().setData(data).setMsg(msg).setStatus(status).setTook(took).build();
         // gRPC unary calls expect exactly one onNext followed by onCompleted; sending a message
         // after onCompleted is not allowed.
         responseObserver.onNext(response);
         responseObserver.onCompleted();
     }
    /**
     * Builds the same whole-grid response as getNafpGrid, but reads the grid from a different file
     * path.
     */
    @Override
    public void getNafpGridInRect(Grid.GetNafpGridInRectRequest request,
    		StreamObserver<Grid.GetNafpGridResponse> responseObserver) {
    	String path = "C:\\Users\\appuser\\Desktop\\19102608.084";
    	Diamond4 d4=(Diamond4)DiamondHelper.diamonCreateFromFile(path);
    
    	System.out.println("name:" + d4.getName());
    	Grid.NafpGridData.Builder NafpGridDataBuilder =Grid.NafpGridData.newBuilder()
    	 .setStartLon(d4.getStartLon())
    	 .setStartLat(d4.getStartLat())
    	 .setEndLon(d4.getEndLon())
    	 .setEndLat(d4.getEndLat())
    	 .setLonStep(d4.getLonInterval())
    	 .setLatStep(d4.getLatInterval())
    	 .setLonCount(d4.getLonNum())
    	 .setLatCount(d4.getLatNum());
    	for (int x = 0; x < d4.getLonNum(); x++) {
    		Grid.NafpGridDS.Builder  builder =Grid.NafpGridDS.newBuilder();
    		for (int y = 0; y < d4.getLatNum(); y++) {
    			builder.addRow(MathTools.round(d4.getGridValue(x, y), 2)+"");
			}
    	 NafpGridDataBuilder.addDS(builder.build());
		}
    	Grid.NafpGridData data = NafpGridDataBuilder.build();
    	String msg = "Query Succeed";
    	int status = 0;
    	int took = 0;
    	Grid.GetNafpGridResponse response = 
    	Grid.GetNafpGridResponse.newBuilder().setData(data).setMsg(msg).setStatus(status).setTook(took).build();
         responseObserver.onNext(response);
         responseObserver.onCompleted();
     }
}
