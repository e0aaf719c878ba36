// Stand-in for the maker's DiamondInOutImpl (its own library is not served by any registry): the
// MICAPS products that DiamondHelper reads and writes.
package com.hw.weather.nwp.data.micaps.Impl;

public interface DiamondInOutImpl {
}
