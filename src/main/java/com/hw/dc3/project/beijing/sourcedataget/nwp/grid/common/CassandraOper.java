/*
 * Reads and writes gridded forecast sets through the Cassandra helper, driven by descriptor
 * strings of the form table=element or table=element=level. Both read methods parse the descriptor
 * the same way and rebuild the reference time. They call the M11 variants when the element
 * contains "uv" and the M4 or plain data-time variants otherwise. The write method stamps element
 * code, procedure time and session onto the set before storing it.
 */
package com.hw.dc3.project.beijing.sourcedataget.nwp.grid.common;

import com.hw.commons.lang.type.TDateTime;
import com.hw.commons.lang.utils.Convert;
import com.hw.hwcdp3.weather.data.griddata.Cassandra;
import com.hw.weather.nwp.data.micaps.NetGridSet;

public class CassandraOper {
    public static NetGridSet getNetCassandra(String Source, TDateTime referenceTime, int timeSession) {
        // The descriptor must contain at least one "="; otherwise indexing element [1] throws
        // ArrayIndexOutOfBoundsException.
        String tableName = Source.split("=")[0];
        String element = Source.split("=")[1];
        int level = 999;
        // "t=tmp=850" gives level 850, while "t=tmp" or a non-numeric third part such as "t=tmp=x"
        // keeps the default 999.
        if (Source.split("=").length > 2)
            level = Convert.tryToInt(Source.split("=")[2], 999);

        // Rebuilt from its seconds-precision text, so the lookup uses a separate instance rather
        // than the caller's object.
        TDateTime Time = new TDateTime(referenceTime.toString("yyyyMMddHHmmss"));
        if (element.contains("uv")) {
            return Cassandra.GetNetGridSetM11(tableName, Time, element, level, timeSession);
        } else {
            return Cassandra.GetNetGridSetM4(tableName, Time, element, level, timeSession);
        }
    }

    public static TDateTime getDataInfoCassandra(String Source, TDateTime referenceTime, int timeSession) {
        String tableName = Source.split("=")[0];
        String element = Source.split("=")[1];
        int level = 999;
        if (Source.split("=").length > 2)
            level = Convert.tryToInt(Source.split("=")[2], 999);

        TDateTime Time = new TDateTime(referenceTime.toString("yyyyMMddHHmmss"));

        if (element.contains("uv")) {
            return Cassandra.GetDataTimeM11(tableName, Time, element, level, timeSession);
        } else {
            return Cassandra.GetDataTime(tableName, Time, element, level, timeSession);
        }
    }

    public static void setNetCassandra(NetGridSet netGridSet, String Dest, TDateTime referenceTime, int timeSession, String Source, String elementCode) {
        netGridSet.setElementCode(elementCode);
        netGridSet.setProcedureTime(referenceTime);
        netGridSet.setTimeSession(timeSession);
        // "table=500" sets layer 500 and stores under "table"; a Dest with no "=" or with several
        // is passed whole and the layer is left as it was.
        if (Dest.split("=").length == 2) {
            int level = Convert.tryToInt(Dest.split("=")[1], 999);
            netGridSet.setLayer(level);
            Dest = Dest.split("=")[0];
        }
        if (elementCode.contains("uv")) {
            Cassandra.SetNetGridSetM11(netGridSet, Dest, 10000, Source, netGridSet.getName());
        } else {
            Cassandra.SetNetGridSetM4(netGridSet, Dest, 10000, Source, netGridSet.getName());
        }
    }

}
