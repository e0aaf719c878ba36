// Stand-in for the NWP data service (grid.Nwp), which can't be had here: it answers from MICAPS
// diamond-4 files laid out as dataFolder/{dataCode}/{element}/{level}/{yyMMddHH}.{TTT}.
package standin;

import com.google.gson.Gson;
import com.hw.commons.lang.type.TDateTime;
import com.hw.commons.lang.utils.Convert;
import com.hw.commons.lang.utils.MathTools;
import com.hw.dc3.project.beijing.sourcedataget.nwp.grid.grpc.Grid;
import com.hw.dc3.project.beijing.sourcedataget.nwp.grid.grpc.NwpGrpc;
import com.hw.weather.nwp.data.micaps.Diamond4;
import com.hw.weather.nwp.utils.DiamondHelper;

import io.grpc.ServerBuilder;
import io.grpc.stub.StreamObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public class NwpDataService extends NwpGrpc.NwpImplBase {
    private final File dataFolder;

    public NwpDataService(String dataFolder) {
        this.dataFolder = new File(dataFolder);
    }

    /** Arguments: port, dataFolder. */
    public static void main(String[] args) throws Exception {
        ServerBuilder.forPort(Integer.parseInt(args[0])).addService(new NwpDataService(args[1]))
                .build().start().awaitTermination();
    }

    /** The forecast hours on hand for each issue time (yyMMddHH) of a dataCode, both in order. */
    private TreeMap<String, TreeSet<String>> issueTimes(String dataCode) {
        TreeMap<String, TreeSet<String>> times = new TreeMap<>();
        collect(new File(dataFolder, dataCode), times);
        return times;
    }

    private static void collect(File folder, TreeMap<String, TreeSet<String>> times) {
        File[] files = folder.listFiles();
        for (File file : files == null ? new File[0] : files) {
            if (file.isDirectory()) {
                collect(file, times);
            } else if (file.getName().matches("\\d{8}\\.\\d{3}")) {
                String[] parts = file.getName().split("\\.");
                times.computeIfAbsent(parts[0], key -> new TreeSet<>()).add(parts[1]);
            }
        }
    }

    /** time is yyyyMMddHHmm; null where there is no such file. */
    private Diamond4 read(String dataCode, String element, String level, String time, String validtime) {
        File file = new File(dataFolder, dataCode + File.separator + element + File.separator + level + File.separator
                + time.substring(2, 10) + "." + Convert.toString(Convert.toInt(validtime), 3, "0"));
        return file.exists() ? (Diamond4) DiamondHelper.diamonCreateFromFile(file.getPath()) : null;
    }

    @Override
    public void getNwpDataLatestTime(Grid.NwpDataCodeRequest request,
            StreamObserver<Grid.NwpLatestTimeResponse> responseObserver) {
        TreeMap<String, TreeSet<String>> times = issueTimes(request.getDataCode());
        Grid.NwpLatestTimeResponse.Builder response = Grid.NwpLatestTimeResponse.newBuilder();
        if (times.isEmpty()) {
            response.setStatus(1).setMsg("No data");
        } else {
            response.setStatus(0).setMsg("Query Succeed").addData(new TDateTime("20" + times.lastKey()).toString());
        }
        reply(responseObserver, response.build());
    }

    /** The forecast hours of the newest issue time, joined by commas, first in data[0].row[0].validtimes. */
    @Override
    public void getNWPAvaibleInfo(Grid.NwpDataCodeRequest request,
            StreamObserver<Grid.GetNWPAvaibleInfoResponse> responseObserver) {
        TreeMap<String, TreeSet<String>> times = issueTimes(request.getDataCode());
        Grid.GetNWPAvaibleInfoResponse.Builder response = Grid.GetNWPAvaibleInfoResponse.newBuilder();
        if (times.isEmpty()) {
            response.setStatus(1).setMsg("No data");
        } else {
            response.setStatus(0).setMsg("Query Succeed").addData(Grid.NWPAvaibleInfo.newBuilder()
                    .addRow(Grid.NWPAvaibleInfoRow.newBuilder()
                            .addValidtimes(String.join(",", times.lastEntry().getValue()))));
        }
        reply(responseObserver, response.build());
    }

    @Override
    public void getNafpGrid(Grid.GetNafpGridRequest request,
            StreamObserver<Grid.GetNafpGridResponse> responseObserver) {
        Diamond4 d4 = read(request.getDataCode(), request.getElements(), request.getFcstLevel(),
                request.getTime(), request.getValidtime());
        reply(responseObserver, gridResponse(d4, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE));
    }

    @Override
    public void getNafpGridInRect(Grid.GetNafpGridInRectRequest request,
            StreamObserver<Grid.GetNafpGridResponse> responseObserver) {
        Diamond4 d4 = read(request.getDataCode(), request.getElements(), request.getFcstLevel(),
                request.getTime(), request.getValidtime());
        reply(responseObserver, gridResponse(d4, Float.parseFloat(request.getMinLon()), Float.parseFloat(request.getMaxLon()),
                Float.parseFloat(request.getMinLat()), Float.parseFloat(request.getMaxLat())));
    }

    /** The grid points inside the bounds, as NwpGrpcServiceImpl sends a grid: longitude columns of latitude rows. */
    private static Grid.GetNafpGridResponse gridResponse(Diamond4 d4, float minLon, float maxLon, float minLat, float maxLat) {
        Grid.GetNafpGridResponse.Builder response = Grid.GetNafpGridResponse.newBuilder();
        if (d4 == null) {
            return response.setStatus(1).setMsg("No data").build();
        }
        int[] xs = inside(d4.getStartLon(), d4.getLonInterval(), d4.getLonNum(), minLon, maxLon);
        int[] ys = inside(d4.getStartLat(), d4.getLatInterval(), d4.getLatNum(), minLat, maxLat);
        if (xs == null || ys == null) {
            return response.setStatus(1).setMsg("No grid point in the rectangle").build();
        }
        Grid.NafpGridData.Builder data = Grid.NafpGridData.newBuilder()
                .setStartLon(d4.getStartLon() + xs[0] * d4.getLonInterval())
                .setEndLon(d4.getStartLon() + xs[1] * d4.getLonInterval())
                .setStartLat(d4.getStartLat() + ys[0] * d4.getLatInterval())
                .setEndLat(d4.getStartLat() + ys[1] * d4.getLatInterval())
                .setLonStep(d4.getLonInterval())
                .setLatStep(d4.getLatInterval())
                .setLonCount(xs[1] - xs[0] + 1)
                .setLatCount(ys[1] - ys[0] + 1);
        for (int x = xs[0]; x <= xs[1]; x++) {
            Grid.NafpGridDS.Builder column = Grid.NafpGridDS.newBuilder();
            for (int y = ys[0]; y <= ys[1]; y++) {
                column.addRow(MathTools.round(d4.getGridValue(x, y), 2) + "");
            }
            data.addDS(column);
        }
        return response.setStatus(0).setMsg("Query Succeed").setData(data).build();
    }

    /** First and last index whose coordinate lies in min..max; null where none does. */
    private static int[] inside(float start, float step, int count, float min, float max) {
        int first = -1;
        int last = -1;
        for (int i = 0; i < count; i++) {
            float value = start + i * step;
            if (value >= min - 1e-4f && value <= max + 1e-4f) {
                first = first < 0 ? i : first;
                last = i;
            }
        }
        return first < 0 ? null : new int[]{first, last};
    }

    /** latlons: "lat,lon" points joined by ';'. For each, the nearest grid value at each forecast hour on hand. */
    @Override
    public void getNafpTimeSerialByPoint(Grid.GetNafpTimeSerialByPointRequest request,
            StreamObserver<Grid.GetNafpTimeSerialByPointResponse> responseObserver) {
        TreeSet<String> hours = issueTimes(request.getDataCode()).getOrDefault(request.getTime().substring(2, 10), new TreeSet<>());
        int min = Convert.toInt(request.getMinvalidtime());
        int max = Convert.toInt(request.getMaxvalidtime());
        List<Map<String, Object>> points = new ArrayList<>();
        for (String latlon : request.getLatlons().split(";")) {
            float lat = Float.parseFloat(latlon.split(",")[0]);
            float lon = Float.parseFloat(latlon.split(",")[1]);
            Map<String, Float> values = new LinkedHashMap<>();
            for (String hour : hours) {
                Diamond4 d4 = Convert.toInt(hour) < min || Convert.toInt(hour) > max ? null
                        : read(request.getDataCode(), request.getElements(), request.getFcstLevel(), request.getTime(), hour);
                if (d4 != null) {
                    values.put(hour, d4.getGridValue(nearest(lon, d4.getStartLon(), d4.getLonInterval(), d4.getLonNum()),
                            nearest(lat, d4.getStartLat(), d4.getLatInterval(), d4.getLatNum())));
                }
            }
            Map<String, Object> point = new LinkedHashMap<>();
            point.put("lat", lat);
            point.put("lon", lon);
            point.put("values", values);
            points.add(point);
        }
        reply(responseObserver, Grid.GetNafpTimeSerialByPointResponse.newBuilder()
                .setStatus(0).setMsg("Query Succeed").setData(new Gson().toJson(points)).build());
    }

    private static int nearest(float value, float start, float step, int count) {
        return Math.max(0, Math.min(count - 1, Math.round((value - start) / step)));
    }

    /** times: yyyyMMddHHmm joined by commas. The drawing options belong to a renderer and are left alone. */
    @Override
    public void getNafpGridJson(Grid.GetNafpGridJsonRequest request,
            StreamObserver<Grid.SimpleResponse> responseObserver) {
        List<Map<String, Object>> grids = new ArrayList<>();
        for (String time : request.getTimes().split(",")) {
            Diamond4 d4 = read(request.getDataCode(), request.getElements(), request.getFcstLevel(), time, request.getValidtime());
            if (d4 == null) {
                continue;
            }
            float[][] rows = new float[d4.getLatNum()][d4.getLonNum()];
            for (int y = 0; y < rows.length; y++) {
                for (int x = 0; x < rows[y].length; x++) {
                    rows[y][x] = d4.getGridValue(x, y);
                }
            }
            Map<String, Object> grid = new LinkedHashMap<>();
            grid.put("time", time);
            grid.put("startLon", d4.getStartLon());
            grid.put("startLat", d4.getStartLat());
            grid.put("lonStep", d4.getLonInterval());
            grid.put("latStep", d4.getLatInterval());
            grid.put("values", rows);
            grids.add(grid);
        }
        reply(responseObserver, Grid.SimpleResponse.newBuilder().setStatus(grids.isEmpty() ? 1 : 0)
                .setMsg(grids.isEmpty() ? "No data" : "Query Succeed").setData(new Gson().toJson(grids)).build());
    }

    private static <T> void reply(StreamObserver<T> responseObserver, T response) {
        responseObserver.onNext(response);
        responseObserver.onCompleted();
    }
}
