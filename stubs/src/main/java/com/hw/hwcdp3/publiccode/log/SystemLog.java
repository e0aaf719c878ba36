// Stand-in for the maker's SystemLog (its own library is not served by any registry).
package com.hw.hwcdp3.publiccode.log;

import com.hw.commons.lang.type.TDateTime;
import com.hw.hwcdp3.publiccode.global.SystemInit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

/** Timestamped, levelled lines to standard output and to SystemLog.log beside the jar. */
public class SystemLog {
    public static void info(String msg) {
        write("INFO", msg);
    }

    public static void warn(String msg) {
        write("WARN", msg);
    }

    public static void error(String msg) {
        write("ERROR", msg);
    }

    public static void error(Exception e) {
        StringWriter trace = new StringWriter();
        e.printStackTrace(new PrintWriter(trace));
        write("ERROR", trace.toString());
    }

    private static synchronized void write(String level, String msg) {
        String line = TDateTime.now().toString() + " [" + level + "] " + msg;
        System.out.println(line);
        try (FileOutputStream out = new FileOutputStream(new File(SystemInit.jarCurDir, "SystemLog.log"), true)) {
            out.write((line + System.lineSeparator()).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            System.err.println("SystemLog: " + e);
        }
    }
}
