// Stand-in for the maker's HWNCData (its own library is not served by any registry): the bytes of
// one NetCDF-3 file.
package com.hw.weather.nwp.data.netcdf;

public class HWNCData {
    private final byte[] bytes;

    public HWNCData(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] toBytes() {
        return bytes;
    }
}
