// Stand-in for the climate statistics service (climate.ClimateProto), which can't be had here: it
// computes the statistics from a CSV of observations, "site,time,element,value" a line, time as
// yyyy-MM-dd HH:mm:ss.
package standin;

import com.google.gson.Gson;
import com.hw.commons.lang.type.TDateTime;
import com.hw.dc3.project.beijing.sourcedataget.nwp.climate.grpc.Climate;
import com.hw.dc3.project.beijing.sourcedataget.nwp.climate.grpc.ClimateProtoGrpc;

import io.grpc.ServerBuilder;
import io.grpc.stub.StreamObserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ClimateStatService extends ClimateProtoGrpc.ClimateProtoImplBase {
    private final List<String[]> observations = new ArrayList<>();

    public ClimateStatService(String observationsCsv) throws IOException {
        for (String line : Files.readAllLines(Paths.get(observationsCsv), StandardCharsets.UTF_8)) {
            if (line.split(",").length == 4) {
                observations.add(line.trim().split(","));
            }
        }
    }

    /** Arguments: port, observationsCsv. */
    public static void main(String[] args) throws Exception {
        ServerBuilder.forPort(Integer.parseInt(args[0])).addService(new ClimateStatService(args[1]))
                .build().start().awaitTermination();
    }

    /** For each site of siteInfo: count, mean, max and min of elename from startTime to endTime, both included. */
    @Override
    public void getClimateQhtjCgtj(Climate.GetClimateQhtjRequest request,
            StreamObserver<Climate.RepEntity> responseObserver) {
        long start = new TDateTime(request.getStartTime()).ticks();
        long end = new TDateTime(request.getEndTime()).ticks();
        List<Map<String, Object>> stats = new ArrayList<>();
        for (String site : request.getSiteInfo().split(",")) {
            int count = 0;
            double sum = 0;
            Double max = null;
            Double min = null;
            for (String[] obs : observations) {
                long time = new TDateTime(obs[1]).ticks();
                if (obs[0].equals(site) && obs[2].equals(request.getElename()) && time >= start && time <= end) {
                    double value = Double.parseDouble(obs[3]);
                    count++;
                    sum += value;
                    max = max == null ? value : Math.max(max, value);
                    min = min == null ? value : Math.min(min, value);
                }
            }
            Map<String, Object> stat = new LinkedHashMap<>();
            stat.put("site", site);
            stat.put("count", count);
            stat.put("mean", count == 0 ? null : sum / count);
            stat.put("max", max);
            stat.put("min", min);
            stats.add(stat);
        }
        responseObserver.onNext(Climate.RepEntity.newBuilder().setStatus(0).setMsg("Query Succeed")
                .setData(new Gson().toJson(stats)).build());
        responseObserver.onCompleted();
    }
}
