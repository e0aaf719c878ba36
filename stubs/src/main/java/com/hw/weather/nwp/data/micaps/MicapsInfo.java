// Stand-in for the maker's MicapsInfo (its own library is not served by any registry): base of the
// MICAPS products, holding the product's name and the Redis key it was read from.
package com.hw.weather.nwp.data.micaps;

public class MicapsInfo {
    private String key;
    private String name;

    public void _upKey(String key) {
        this.key = key;
    }

    public String _getCurKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
