/*
 * Runs RedisOper against a live Redis under a key unique to this run. The key is first absent.
 * Diamond 4 text is then written as GBK bytes with a 60 second expiry. After that the key reads
 * back as text with a write time, parses into a grid, and is rewritten in place as NetCDF whose
 * data, lat and layer are checked.
 */
package com.hw.dc3.project.beijing.sourcedataget.nwp.grid.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hw.commons.lang.type.TDateTime;
import com.hw.hwcdp3.publiccode.persist.redis.RedisNWP;
import com.hw.weather.nwp.data.micaps.MicapsInfo;

import java.nio.charset.Charset;

import org.junit.Test;

import ucar.nc2.NetcdfFile;

public class RedisOperTest {
    @Test
    public void micapsTextUnderAKeyIsConvertedToNetCDFInPlace() throws Exception {
        RedisOper redis = new RedisOper(RedisNWP.class, "utf-8");
        // nanoTime makes the key new for each run, so the absence checks below hold even if
        // earlier keys have not expired yet.
        String key = "RedisOperTest_" + System.nanoTime();
        // The two value rows come back below as the six data values, in row order, and 850 comes
        // back as the layer attribute.
        String text = "diamond 4 温度\n26 12 17 08 3 850\n0.5 0.5 116.0 117.0 39.0 39.5 3 2 1 0 10 1 0\n"
                + "1.5 2.25 3.0\n4.5 5.75 -6.0\n";
        assertFalse(redis.ExistsKey(key));
        assertNull(redis.getKeyDataString(key));
        assertNull(redis.getKeyDataTime(key));

        // This is truncated to whole seconds because the write time comes back as yyyyMMddHHmmss
        // text, which has no milliseconds.
        long before = TDateTime.now().ticks() / 1000 * 1000;
        // The bytes are GBK encoded, and the name check below depends on the reader decoding them
        // the same way to get 温度.
        redis.putByteData(key, text.getBytes(Charset.forName("GBK")), 60);
        assertTrue(redis.ExistsKey(key));
        assertTrue(redis.getKeyDataString(key).startsWith("diamond 4 "));
        long written = TDateTime.parse(redis.getKeyDataTime(key), "yyyyMMddHHmmss").ticks();
        assertTrue(written >= before && written <= TDateTime.now().ticks());

        MicapsInfo grid = (MicapsInfo) redis.getjedis_Data(key);
        assertEquals("温度", grid.getName());
        // The NetCDF form replaces the text under the same key, which is why the key itself is
        // opened as NetCDF below.
        assertTrue(redis.setjedis_NetCDF(grid, 60));

        NetcdfFile nc = NetcdfFile.openInMemory(key, redis.getByteArrayValue(key));
        assertArrayEquals(new float[]{1.5f, 2.25f, 3f, 4.5f, 5.75f, -6f},
                (float[]) nc.findVariable("data").read().copyTo1DJavaArray(), 0f);
        assertArrayEquals(new float[]{39f, 39.5f}, (float[]) nc.findVariable("lat").read().copyTo1DJavaArray(), 0f);
        assertEquals(850, nc.findGlobalAttribute("layer").getNumericValue().intValue());
        redis.close();
    }
}
