/*
 * Wraps one of four Redis clients chosen by class and stores each logical key as two entries:
 * key_Data for the payload and key_DataTime for a yyyyMMddHHmmss stamp of when it was written. Key
 * strings are encoded, and values are decoded, with the configured charset. Writes go through
 * putByteData, which calls setFullKeyValue (set, then expire) for the payload and then
 * setKeyDataTime. Reads fetch the key_Data bytes and return them as text or parse them into
 * Diamond/Micaps objects. close releases the client.
 */
package com.hw.dc3.project.beijing.sourcedataget.nwp.grid.common;

import com.hw.commons.lang.type.TDateTime;
import com.hw.hwcdp3.publiccode.persist.redis.RedisBase;
import com.hw.hwcdp3.publiccode.persist.redis.RedisCommon;
import com.hw.hwcdp3.publiccode.persist.redis.RedisNWP;
import com.hw.hwcdp3.publiccode.persist.redis.RedisSWP;
import com.hw.hwcdp3.publiccode.persist.redis.RedisZDZ;
import com.hw.weather.nwp.data.micaps.Impl.DiamondInOutImpl;
import com.hw.weather.nwp.data.micaps.MicapsInfo;
import com.hw.weather.nwp.data.netcdf.HWNCData;
import com.hw.weather.nwp.helper.NetCDFHelper;
import com.hw.weather.nwp.utils.DiamondHelper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class RedisOper {
    /**
     * Chosen once in the constructor and used by every read, write and close.
     */
    private RedisBase redisBase = null;
    /**
     * Charset name for both key bytes and stored text; an unknown name makes those calls throw
     * UnsupportedEncodingException.
     */
    private String encode = null;

    /**
     * A class other than the four listed leaves this instance without a client.
     */
    public <T> RedisOper(Class<T> clas, String encode) {
        // Exact class match, so a subclass of one of these four is not recognised.
        if(clas.equals(RedisNWP.class)) {
            this.redisBase = new RedisNWP();
        } else if (clas.equals(RedisCommon.class)) {
            this.redisBase = new RedisCommon();
        } else if (clas.equals(RedisSWP.class)) {
            this.redisBase = new RedisSWP();
        } else if (clas.equals(RedisZDZ.class)) {
            this.redisBase = new RedisZDZ();
        }
        this.encode = encode;
    }

    public byte[] getByteArrayValue(String key) throws UnsupportedEncodingException {
        String keyStr = key + "_Data";
        return redisBase.get(keyStr.getBytes(this.encode));
    }
    public String getKeyDataString(String key)
    {
         try {
             byte[] bytes = getByteArrayValue(key);
             // A null lookup result is passed on as null instead of being decoded.
             return bytes == null ? null : new String(bytes, this.encode);
         } catch (UnsupportedEncodingException e) {
             e.printStackTrace();
             return null;
         }
    }
    public String getKeyDataTime(String key)
    {
        try {
            String keyStr = key + "_DataTime";
            byte[] bytes = redisBase.get(keyStr.getBytes(this.encode));
            return bytes == null ? null : new String(bytes, this.encode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean ExistsKey(String key) {
        String keyStr = key + "_Data";
        // Unlike get and set, the existence check passes the key as a String rather than as
        // encoded bytes.
        return redisBase.exists(keyStr);
    }

    public DiamondInOutImpl getjedis_Data(String key) throws IOException {
        byte[] data = this.getByteArrayValue(key);
        DiamondInOutImpl impl = DiamondHelper.diamonCreateByteArray(data);
        // Only Micaps objects record the key they were read from; other results come back without
        // it.
        if(impl instanceof MicapsInfo) {
            ((MicapsInfo)impl)._upKey(key);
        }
        return impl;
    }
    public boolean setjedis_NetCDF(MicapsInfo diam, int timeOut) throws IOException {
        HWNCData hwncData = NetCDFHelper.MicapsToNetCDF3(diam);
        // The Micaps data is converted to NetCDF3 and written under its current key with a fresh
        // timestamp; the method returns true unless an IOException is thrown.
        this.putByteData(diam._getCurKey(), hwncData.toBytes(), timeOut);
        return true;
    }
    public void putByteData(String key, byte[] keyData, int timeOut)
    {
        try {
            // The payload is written before the timestamp, so an encoding failure while stamping
            // leaves the data without a matching _DataTime entry, and the exception is only
            // printed.
            setFullKeyValue(key + "_Data", keyData, timeOut);
            setKeyDataTime(key, timeOut);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void setKeyDataTime(String key, int timeOut) throws UnsupportedEncodingException {
        String key_dateTime = key + "_DataTime";
        // The stamp records the write moment, not the data's reference time.
        setFullKeyValue(key_dateTime,
                TDateTime.now().toString("yyyyMMddHHmmss").getBytes(this.encode),
                timeOut);
    }

    public void setFullKeyValue(String fullKey,byte[] keyData, int timeOut) throws UnsupportedEncodingException {
        redisBase.set(fullKey.getBytes(this.encode), keyData);
        // Expiry is applied right after the set, and uses the String key while the set uses the
        // encoded bytes.
        redisBase.expire(fullKey,timeOut);
    }
    public void close()
    {
        redisBase.close();
    }
}
