/*
 * Loads projectconfiguration.properties once, when the class first initializes, and keeps selected
 * keys in static fields with getters and setters. A key absent from the file leaves its field
 * null, and inputstr is never filled from the file.
 */
package com.hw.hwcdp3.dc.project.beijing.sourcedataget.test.climate;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class MyProperties {

	private static Properties properties;
	private static String logpower;
	private static String xmlname;
	public static String outputstr;
	public static String inputstr;
	public static String outputinfostr;
	
	
	static {
		InputStream in=null;
		try {

			properties = new Properties();
			// The file name is appended straight to the course directory, so that directory must
			// end in a separator.
			in=new FileInputStream(Constants.getCourseFile()+"projectconfiguration.properties");
			properties.load(in);
			logpower = properties.getProperty("logpower");
			xmlname = properties.getProperty("xmlname");
			outputstr = properties.getProperty("outputstr");
			outputinfostr = properties.getProperty("outputinfostr");
			if(in!=null){
				LogPower.printlogInfo("1."+"已加载到配置文件"+Constants.getCourseFile()+"projectconfiguration.properties");
			}
		} catch (IOException e) {		
			LogPower.printlogError(e);		
			new Exception("1."+"未加载到配置文件"+Constants.getCourseFile()+"projectconfiguration.properties").printStackTrace();		
		} finally {
			// The stream is closed whether or not loading succeeded; a close failure is only
			// logged.
			if(in!=null){
				try {
					in.close();
				} catch (IOException e) {
					LogPower.printlogError(e);
				}
			}
		}
	}

	public static String getLogpower() {
		return logpower;
	}

	public static void setLogpower(String logpower) {
		MyProperties.logpower = logpower;
	}
	
	public static String getOutputstr() {
		return outputstr;
	}

	public static void setOutputstr(String outputstr) {
		MyProperties.outputstr = outputstr;
	}

	public static String getInputstr() {
		return inputstr;
	}

	public static void setInputstr(String inputstr) {
		MyProperties.inputstr = inputstr;
	}
	
	public static String getOutputinfostr() {
		return outputinfostr;
	}

	public static void setOutputinfostr(String outputinfostr) {
		MyProperties.outputinfostr = outputinfostr;
	}
	
	public static String getXmlname() {
		return xmlname;
	}

	public static void setXmlname(String xmlname) {
		MyProperties.xmlname = xmlname;
	}
	
}
