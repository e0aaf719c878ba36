// Stand-in for the maker's PublicFun (its own library is not served by any registry).
package com.hw.hwcdp3.publiccode.global;

import com.hw.commons.lang.type.TDateTime;
import com.hw.hwcdp3.publiccode.log.SystemLog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class PublicFun {
    /** Writes the current time to heart.log beside the jar, so that a watcher sees the service lives. */
    public static void writeHeartLog() {
        try {
            Files.write(new File(SystemInit.jarCurDir, "heart.log").toPath(),
                    TDateTime.now().toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            SystemLog.error(e);
        }
    }
}
