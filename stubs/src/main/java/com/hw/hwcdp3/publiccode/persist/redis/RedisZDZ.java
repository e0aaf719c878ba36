// Stand-in for the maker's RedisZDZ (its own library is not served by any registry).
package com.hw.hwcdp3.publiccode.persist.redis;

public class RedisZDZ extends RedisBase {
}
