/*
 * Wraps a blocking gRPC stub for the Nwp service and turns its replies into values callers use.
 * The host/port constructor opens a plaintext channel and keeps only the stub. Each query method
 * then builds a request from string parameters, sends it and logs the response as JSON through
 * print. Grid queries that succeed become a Diamond4 grid whose values are scaled by unitparam,
 * while failed ones log their request key and return null. The time-series and JSON-grid queries
 * only log their responses.
 */
package com.hw.dc3.project.beijing.sourcedataget.nwp.grid.client;

import com.google.gson.Gson;
import com.google.protobuf.ByteString;
import com.hw.commons.lang.type.TDateTime;
import com.hw.commons.lang.utils.Convert;
import com.hw.dc3.project.beijing.sourcedataget.nwp.grid.grpc.Grid.GetNWPAvaibleInfoResponse;
import com.hw.dc3.project.beijing.sourcedataget.nwp.grid.grpc.Grid.GetNafpGridInRectRequest;
import com.hw.dc3.project.beijing.sourcedataget.nwp.grid.grpc.Grid.GetNafpGridJsonRequest;
import com.hw.dc3.project.beijing.sourcedataget.nwp.grid.grpc.Grid.GetNafpGridRequest;
import com.hw.dc3.project.beijing.sourcedataget.nwp.grid.grpc.Grid.GetNafpGridResponse;
import com.hw.dc3.project.beijing.sourcedataget.nwp.grid.grpc.Grid.GetNafpTimeSerialByPointRequest;
import com.hw.dc3.project.beijing.sourcedataget.nwp.grid.grpc.Grid.GetNafpTimeSerialByPointResponse;
import com.hw.dc3.project.beijing.sourcedataget.nwp.grid.grpc.Grid.NafpGridDS;
import com.hw.dc3.project.beijing.sourcedataget.nwp.grid.grpc.Grid.NafpGridData;
import com.hw.dc3.project.beijing.sourcedataget.nwp.grid.grpc.Grid.NwpDataCodeRequest;
import com.hw.dc3.project.beijing.sourcedataget.nwp.grid.grpc.Grid.NwpLatestTimeResponse;
import com.hw.dc3.project.beijing.sourcedataget.nwp.grid.grpc.Grid.SimpleResponse;
import com.hw.dc3.project.beijing.sourcedataget.nwp.grid.grpc.NwpGrpc;
import com.hw.dc3.project.beijing.sourcedataget.nwp.grid.grpc.NwpGrpc.NwpBlockingStub;
import com.hw.hwcdp3.publiccode.log.SystemLog;
import com.hw.weather.nwp.data.micaps.Diamond4;
import com.hw.weather.nwp.data.micaps.NetGridSet;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

import java.util.List;

public class GridGrpcClient {
    private String name;
    private int port;
    /**
     * Set only by getNwpBlockingStub; the no-argument constructor leaves it null, so the query
     * methods need the host/port constructor or a later call to getNwpBlockingStub.
     */
    private NwpBlockingStub nwpBlockingStub;

    public GridGrpcClient(){

    }

    public GridGrpcClient(String name, int port){
        this.name = name;
        this.port = port;
        getNwpBlockingStub();
    }

    /**
     * Returns nothing despite its name: it builds a plaintext channel to name:port with an inbound
     * limit of 20*1024*1024 = 20,971,520 bytes and stores a blocking stub over it. Each call opens
     * a new channel and replaces the stub.
     */
    public void getNwpBlockingStub(){
        ManagedChannel channel = ManagedChannelBuilder.forAddress(name,port)
                .usePlaintext(true)
                .maxInboundMessageSize(20*1024*1024)
                .build();
        nwpBlockingStub = NwpGrpc.newBlockingStub(channel);
    }

    /**
     * Prints the response, then returns its first data entry parsed as a TDateTime when status is
     * 0; any other status prints the response again and returns null. When status is 0 but the
     * data list is empty, getData(0) throws IndexOutOfBoundsException.
     */
    public TDateTime getNwpDataLatestTime(String dataCode) {

        NwpDataCodeRequest request = NwpDataCodeRequest.newBuilder()
                .setDataCode(dataCode)
                .build();
        NwpLatestTimeResponse response = nwpBlockingStub.getNwpDataLatestTime(request);
        print(response);

        TDateTime latestTime = null;
        if (response.getStatus() == 0){
            latestTime = new TDateTime(response.getData(0));
        }else{
            print(response);
        }

        return latestTime;
    }

    public NetGridSet getNafpGrid(String dataCode, String elements, String time, String validtime,
                                  String fcstLevel, float unitparam) {
        GetNafpGridRequest request = GetNafpGridRequest.newBuilder()
                .setDataCode(dataCode)
                .setElements(elements)
                .setTime(time)
                .setValidtime(validtime)
                .setFcstLevel(fcstLevel)
                .build();

        GetNafpGridResponse response = nwpBlockingStub.getNafpGrid(request);

        NetGridSet data = null;

        // Success needs both status 0 and the exact message "Query Succeed"; anything else logs
        // the key as dataCode_elements_fcstLevel_time_validtime and returns null.
        if ((response.getStatus() == 0)
                && response.getMsg().equals("Query Succeed")){

            NafpGridData gridData = response.getData();
            data = parseToGridData(gridData, dataCode, fcstLevel, time, validtime, elements, unitparam);

        }else {
            SystemLog.info(dataCode +"_"+ elements +"_"+ fcstLevel +"_"+
                    time +"_"+ validtime);

            print(response);
        }

        return data;
    }

    /**
     * Copies the extents, steps and counts into a new Diamond4 and calls AddGridData once those
     * are set. It then fills the values: DS entry x gives the second index and row y within it the
     * first, so each value is stored at (y, x). Every row string goes through Convert.tryToFloat
     * and is multiplied by unitparam; for example, "12" with unitparam 0.1 gives 1.2.
     */
    private Diamond4 parseToGridData(NafpGridData gridData, String dataCode, String fcstLevel,
                                     String time, String validtime, String elements, float unitparam) {

        float startLon = gridData.getStartLon();
        float endLon = gridData.getEndLon();
        float startLat = gridData.getStartLat();
        float endLat = gridData.getEndLat();
        float latStep = gridData.getLatStep();
        float lonStep = gridData.getLonStep();
        int latCount = gridData.getLatCount();
        int lonCount = gridData.getLonCount();

        Diamond4 net = new Diamond4();
        net.setStartLon(startLon);
        net.setEndLon(endLon);
        net.setStartLat(startLat);
        net.setEndLat(endLat);
        net.setLonInterval(lonStep);
        net.setLatInterval(latStep);
        net.setLonNum(lonCount);
        net.setLatNum(latCount);

        net.AddGridData();

        List<NafpGridDS> DSList = gridData.getDSList();

        for (int x = 0; x<DSList.size(); x++){
            NafpGridDS nafpGridDS = DSList.get(x);
            for (int y = 0; y<nafpGridDS.getRowCount(); y++){
                String value = nafpGridDS.getRow(y);
                float gridValue = Convert.tryToFloat(value)*unitparam;
                net.setGridValue(y,x,gridValue);
            }
        }

        net.setDataLevel(fcstLevel);
        // Appends "00" to the request time before TDateTime parses it, and validtime becomes the
        // integer time session.
        net.setProcedureTime(new TDateTime(time+"00"));
        net.setTimeSession(Convert.toInt(validtime));
        net.setName(elements);
        net.setElementCode(elements);
        // Sets 9999 as the grid's null value.
        net.setNullVal(9999);

        return net;


    }

    /**
     * Sends a time-series query for the points in latlons over the range minvalidtime to
     * maxvalidtime; the response is only printed and nothing is returned.
     */
    public void getNafpTimeSerialByPoint(String dataCode, String elements, String time,
                                         String minvalidtime, String maxvalidtime,
                                         String fcstLevel, String latlons) {
        GetNafpTimeSerialByPointRequest request = GetNafpTimeSerialByPointRequest.newBuilder()
                .setDataCode(dataCode)
                .setElements(elements)
                .setTime(time)
                .setMinvalidtime(minvalidtime)
                .setMaxvalidtime(maxvalidtime)
                .setFcstLevel(fcstLevel)
                .setLatlons(latlons)
                .build();

        GetNafpTimeSerialByPointResponse response = nwpBlockingStub.getNafpTimeSerialByPoint(request);

        print(response);
    }

    /**
     * Does not check the status. It returns the first validtimes entry of the first row of the
     * first data item as UTF-8 text; an empty data, row or validtimes list throws
     * IndexOutOfBoundsException from the protobuf getters.
     */
    public String getNWPAvaibleInfo(String dataCode) {
        NwpDataCodeRequest request = NwpDataCodeRequest.newBuilder()
                .setDataCode(dataCode)
                .build();
        GetNWPAvaibleInfoResponse response = nwpBlockingStub.getNWPAvaibleInfo(request);

        print(response);

        ByteString validtimesBytes = response.getData(0).getRow(0).getValidtimesBytes(0);

        return validtimesBytes.toStringUtf8();

    }

    /**
     * Same flow and success test as getNafpGrid, but the request also bounds the grid by the min
     * and max longitude and latitude strings, so the parsed grid holds only what the server
     * returns for that rectangle.
     */
    public NetGridSet getNafpGridInRect(String dataCode, String elements, String time, String validtime,
                                        String fcstLevel, String minLon, String maxLon, String minLat,
                                        String maxLat, float unitparam) {

        GetNafpGridInRectRequest request = GetNafpGridInRectRequest.newBuilder()
                .setDataCode(dataCode)
                .setElements(elements)
                .setTime(time)
                .setValidtime(validtime)
                .setFcstLevel(fcstLevel)
                .setMinLon(minLon)
                .setMaxLon(maxLon)
                .setMinLat(minLat)
                .setMaxLat(maxLat)
                .build();

        GetNafpGridResponse response = nwpBlockingStub.getNafpGridInRect(request);

        NetGridSet data = null;

        if ((response.getStatus() == 0)
                && response.getMsg().equals("Query Succeed")){

            NafpGridData gridData = response.getData();
            data = parseToGridData(gridData, dataCode, fcstLevel, time, validtime, elements, unitparam);

        }else {
            SystemLog.info(dataCode +"_"+ elements +"_"+ fcstLevel +"_"+
                    time +"_"+ validtime);

            print(response);
        }

        return data;
    }


    /**
     * Sends a grid request with display type, contour levels and colors; the SimpleResponse is
     * only printed.
     */
    public void getNafpGridJson(String dataCode, String elements, String times, String validtime,
                                String fcstLevel, String showtype, String clevels, String ccolors) {

        GetNafpGridJsonRequest request = GetNafpGridJsonRequest.newBuilder()
                .setDataCode(dataCode)
                .setElements(elements)
                .setTimes(times)
                .setValidtime(validtime)
                .setFcstLevel(fcstLevel)
                .setShowtype(showtype)
                .setClevels(clevels)
                .setCcolors(ccolors)
                .build();

        SimpleResponse response = nwpBlockingStub.getNafpGridJson(request);

        print(response);

    }

    /**
     * Serializes the response with a new Gson on each call and writes the same JSON both to
     * standard output and to SystemLog.
     */
    private void print(Object response){
        Gson gson = new Gson();
        String json = gson.toJson(response);
        System.out.println(json);
        SystemLog.info(json);

    }
}
