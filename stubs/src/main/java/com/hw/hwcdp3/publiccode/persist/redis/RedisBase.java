// Stand-in for the maker's RedisBase (its own library is not served by any registry): one Jedis
// connection to the Redis server that the settings redis.host and redis.port name.
package com.hw.hwcdp3.publiccode.persist.redis;

import redis.clients.jedis.Jedis;

public class RedisBase {
    private final Jedis jedis = new Jedis(System.getProperty("redis.host", "127.0.0.1"),
            Integer.getInteger("redis.port", 6379));

    public byte[] get(byte[] key) {
        return jedis.get(key);
    }

    public void set(byte[] key, byte[] value) {
        jedis.set(key, value);
    }

    public boolean exists(String key) {
        return jedis.exists(key);
    }

    public void expire(String key, int seconds) {
        jedis.expire(key, seconds);
    }

    public void close() {
        jedis.close();
    }
}
