// Stand-in for the maker's SystemInit (its own library is not served by any registry).
package com.hw.hwcdp3.publiccode.global;

import java.io.File;
import java.net.URISyntaxException;

public class SystemInit {
    /** The folder of the jar, ending in a separator. */
    public static String jarCurDir;
    /** The jar's file name without ".jar". */
    public static String jarName;

    public static void init(Class<?> clas) {
        try {
            File jar = new File(clas.getProtectionDomain().getCodeSource().getLocation().toURI());
            jarCurDir = jar.getAbsoluteFile().getParent() + File.separator;
            jarName = jar.getName().replaceAll("\\.jar$", "");
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }
}
