// Stand-in for the maker's NetCDFHelper (its own library is not served by any registry): writes a
// grid as NetCDF-3 classic with edu.ucar:cdm.
package com.hw.weather.nwp.helper;

import com.hw.weather.nwp.data.micaps.MicapsInfo;
import com.hw.weather.nwp.data.micaps.NetGridSet;
import com.hw.weather.nwp.data.netcdf.HWNCData;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import ucar.ma2.Array;
import ucar.ma2.DataType;
import ucar.ma2.InvalidRangeException;
import ucar.nc2.Attribute;
import ucar.nc2.NetcdfFileWriter;
import ucar.nc2.Variable;

public class NetCDFHelper {
    /**
     * Dimensions lat and lon with their coordinates, and one float variable named by the element
     * code ("data" where it has none) holding the values, with the null value as missing value.
     */
    public static HWNCData MicapsToNetCDF3(MicapsInfo info) {
        NetGridSet grid = (NetGridSet) info;
        File file = null;
        try {
            file = File.createTempFile("grid", ".nc");
            NetcdfFileWriter writer = NetcdfFileWriter.createNew(NetcdfFileWriter.Version.netcdf3, file.getPath());
            writer.addDimension(null, "lat", grid.getLatNum());
            writer.addDimension(null, "lon", grid.getLonNum());
            Variable lat = writer.addVariable(null, "lat", DataType.FLOAT, "lat");
            Variable lon = writer.addVariable(null, "lon", DataType.FLOAT, "lon");
            writer.addVariableAttribute(lat, new Attribute("units", "degrees_north"));
            writer.addVariableAttribute(lon, new Attribute("units", "degrees_east"));
            String name = grid.getElementCode() == null ? "data" : grid.getElementCode();
            Variable data = writer.addVariable(null, name, DataType.FLOAT, "lat lon");
            writer.addVariableAttribute(data, new Attribute("missing_value", grid.getNullVal()));
            if (grid.getProcedureTime() != null) {
                writer.addGroupAttribute(null, new Attribute("procedureTime", grid.getProcedureTime().toString()));
            }
            writer.addGroupAttribute(null, new Attribute("timeSession", grid.getTimeSession()));
            writer.addGroupAttribute(null, new Attribute("layer", grid.getLayer()));
            if (grid.getForecastMode() != null) {
                writer.addGroupAttribute(null, new Attribute("forecastMode", grid.getForecastMode()));
            }
            writer.create();
            float[] lats = new float[grid.getLatNum()];
            float[] lons = new float[grid.getLonNum()];
            float[] values = new float[lats.length * lons.length];
            for (int y = 0; y < lats.length; y++) {
                lats[y] = grid.getStartLat() + y * grid.getLatInterval();
                for (int x = 0; x < lons.length; x++) {
                    lons[x] = grid.getStartLon() + x * grid.getLonInterval();
                    values[y * lons.length + x] = grid.getGridValue(x, y);
                }
            }
            writer.write(lat, Array.factory(DataType.FLOAT, new int[]{lats.length}, lats));
            writer.write(lon, Array.factory(DataType.FLOAT, new int[]{lons.length}, lons));
            writer.write(data, Array.factory(DataType.FLOAT, new int[]{lats.length, lons.length}, values));
            writer.close();
            return new HWNCData(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InvalidRangeException e) {
            throw new IllegalStateException(e);
        } finally {
            if (file != null) {
                file.delete();
            }
        }
    }
}
