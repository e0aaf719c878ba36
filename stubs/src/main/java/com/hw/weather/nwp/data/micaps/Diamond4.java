// Stand-in for the maker's Diamond4 (its own library is not served by any registry): the MICAPS
// type-4 grid.
package com.hw.weather.nwp.data.micaps;

import com.hw.commons.lang.utils.Convert;
import com.hw.weather.nwp.data.micaps.Impl.DiamondInOutImpl;

public class Diamond4 extends NetGridSet implements DiamondInOutImpl {
    /** The level as text; one that is not a number is the surface, 999. */
    public void setDataLevel(String level) {
        setLayer(Convert.tryToInt(level, 999));
    }
}
