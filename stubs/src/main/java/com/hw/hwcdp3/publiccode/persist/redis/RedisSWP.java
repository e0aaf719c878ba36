// Stand-in for the maker's RedisSWP (its own library is not served by any registry).
package com.hw.hwcdp3.publiccode.persist.redis;

public class RedisSWP extends RedisBase {
}
