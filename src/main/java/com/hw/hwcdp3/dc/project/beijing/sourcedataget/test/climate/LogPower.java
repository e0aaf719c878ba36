/*
 * Routes log messages either to SystemLog or, when the logpower setting is off, to the
 * commons-logging logger from Constants, with standard output for info. It also deletes .log and
 * .record files from a directory tree. The switch is read once when the class loads.
 */
package com.hw.hwcdp3.dc.project.beijing.sourcedataget.test.climate;

import com.hw.hwcdp3.publiccode.log.SystemLog;

import java.io.File;
import java.util.Date;

public class LogPower {

	private static boolean power;

	static {
		try {
			// parseBoolean gives true only for "true" in any case, so a missing setting means
			// false. If this class loads before MyProperties, MyProperties' static block logs back
			// here before power is set, so that message takes the false branch.
			power = Boolean.parseBoolean(MyProperties.getLogpower());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void printlogInfo(String info){
		if (power) {
			SystemLog.info(info);
		} else {
			Constants.getLog().info(info);
			System.out.println(info);
		}
	}
	
	
	public static void printlogError(Exception e){
		if (power) {
			String msg = getExcMsg(e);
			SystemLog.error(msg);
		} else {
			 e.printStackTrace();
			 String msg = getExcMsg(e);
			 Constants.getLog().error(msg);
		}
	}
	/**
	 * These instance methods always go to SystemLog, whatever the switch says.
	 */
	public void info(Object msg){
		SystemLog.info(String.valueOf(msg));
	}
	public void error(Exception e){
		String msg = getExcMsg(e);
		SystemLog.error(msg);
	}

	public static void deleteLogs(String fileName){
		
		File file = new File(fileName);
		if (file.exists()) {
			if (file.isDirectory()) {
				String[] names = file.list();
				for(String name : names){
					String filePath = fileName + File.separator + name;
					deleteLogs(filePath);
				}
			}else{
				// 取扩展名为.log及.record的日志删除
				String suf = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
				if (suf.toUpperCase().equals("RECORD") || suf.toUpperCase().equals("LOG"))
					file.delete();
			} 
		} 
	}
	
	
	public static void deleteLogs(String fileName,int days){
		
		File file = new File(fileName);
		if (file.exists()) {
			if (file.isDirectory()) {
				String[] names = file.list();
				for(String name : names){
					String filePath = fileName + File.separator + name;
					deleteLogs(filePath,days);
				}
			}else{
				// 取扩展名为.log及.record的日志进行删除操作，且当前日期与日志最后修改日期差大于指定天数
				String suf = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
				if (suf.toUpperCase().equals("RECORD") || suf.toUpperCase().equals("LOG")){
					long fileTime = file.lastModified();
					// 24L forces long arithmetic: 30 days is 2,592,000,000 ms, beyond int's
					// maximum of 2,147,483,647.
					if (new Date().getTime() - fileTime > days*24L*60*60*1000){
						file.delete();
					}	
				}
					
			} 
		} 
	}	
	
	/**
	 * 使用SystemLog记录异常信息
	 * 
	 * @param e
	 */
	public static void printExcMsg(final Exception e) {
		StackTraceElement[] elements = e.getStackTrace();
		String msg = e.toString() + "\r\n";
		for (StackTraceElement element : elements) {
			String err = "\t at " + element.getClassName() + "."
					+ element.getMethodName() + "(line:"
					+ element.getLineNumber() + ")\r\n";
			msg = msg + err;
		}	
		SystemLog.info(msg);
	}
	
	public static String getExcMsg(final Exception e) {
		StackTraceElement[] elements = e.getStackTrace();
		// After the exception's toString, each frame adds a line like "\t at
		// pkg.Cls.run(line:42)"; StackTraceElement reports a negative line when it is unknown.
		String msg = e.toString() + "\r\n";
		for (StackTraceElement element : elements) {
			String err = "\t at " + element.getClassName() + "."
					+ element.getMethodName() + "(line:"
					+ element.getLineNumber() + ")\r\n";
			msg = msg + err;
		}	
		return msg;

	}
	public static void printlogInfo(boolean flag,String info){
		if (flag) {
			SystemLog.info(info);
		} else {
			 Constants.getLog().info(info);
		}
	}
}
