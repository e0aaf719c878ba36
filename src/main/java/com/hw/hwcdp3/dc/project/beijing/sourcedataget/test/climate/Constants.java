/*
 * Holds shared string and number constants plus the program's base directory. The directory is
 * taken from SystemInit.jarCurDir when the class first initializes, and the config and properties
 * directory paths are built from it.
 */
package com.hw.hwcdp3.dc.project.beijing.sourcedataget.test.climate;

import com.hw.hwcdp3.publiccode.global.SystemInit;

import java.io.File;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Constants {
	public final static int nine = 16;
	public final static String smbPut = "smbPut";
	public final static String smbGet = "smbGet";
	public final static String Diamond4 = "Diamond4";
	public final static String Diamond11 = "Diamond11";
	public final static String fen = "~";
	public final static String dou = "，";
	public final static String dou_english = ",";
	public final static String ju_english = ".";
	public final static String ju = "。";
	public final static String at = "	";
	public final static String ata = "~";
	public final static String sho = "&";
	public final static String qing20 = "qing20";
	public final static String ying90 = "ying90";
	public final static String duoyun = "duoyun";

	/**
	 * Captured once in the static block and used as a plain prefix, so it must end with a
	 * separator for derived paths to be valid.
	 */
	private static String courseFile;
	private static String configFile;
	private static String propertiesFile;
	
	public final static String source_08 = "02";
	public final static String max = "max";
	public final static String min = "min";
	public final static String source_20 = "11";
	
	public final static String target_08 = "08";
	public final static String target_20 = "20";
	
	public final static int timeSession_08 = 8;
	public final static int timeSession_20 = 20;
	
	public final static String news08 = "08";
	public final static String news20 = "20";	
	public final static String news06 = "06";
	public final static String news00 = "00";
	public final static String news02 = "02";	
	public final static String news12 = "12";
	
	public final static String separator = ".";
	
	public final static String sourcetargetseparator = "&";
	
	public final static String sou = "&";
	
	public final static String nullstr="";
	
	public final static String yyyyMMdd = "{yyyyMMdd}";
	public final static String yyyy = "{yyyy}";
	public final static String MM = "{MM}";
	public final static String dd = "{dd}";
	public final static String HHnews = "{HH}";
	public final static String level = "{level}";
	public final static String ele = "{ele}";
	public final static String aaa = "{aaa}";
	public final static String pointseparator = ".";
	public final static String two = "2";
	

	
	
	static {
		try {
			// If reading jarCurDir throws, the exception is only printed, and courseFile and log
			// both stay null.
			courseFile=SystemInit.jarCurDir;
			log=LogFactory.getLog(Constants.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static String getCourseFile() {
		return courseFile;
	}
	
	public static String getConfigFile() {
		// Recomputed on each call from courseFile: a course directory of /app/ gives /app/config/
		// when the separator is /.
		configFile=courseFile + "config" + File.separator;
		return configFile;
	}
	public static String getPropertiesFile() {
		propertiesFile=courseFile + "properties" + File.separator;
		return propertiesFile;
	}
	/**
	 * Declared after the static block but without an initializer, so the value assigned there is
	 * kept; Java runs static initializers in textual order.
	 */
	private static Log log;
	public static Log getLog(){
		return log;
	}

}
