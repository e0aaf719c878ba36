/*
 * Runs a batch of climate-data downloads described in DC3_Project_BeiJing_SourceDataGet_Test.xml.
 * It reads host and port from CollectZJstzdDataTo82, opens one ClimateData client, then for each
 * stzdtraverse child reads the time range, element, sites, save path and type, asks the client for
 * data and writes the returned string to a .json file under savepath/startStamp_endStamp/eletype/.
 * SystemInit.init runs first, before anything touches Constants.
 */
package com.hw.hwcdp3.dc.project.beijing.sourcedataget.test.climate;

import com.hw.commons.lang.type.TDateTime;
import com.hw.dc3.project.beijing.sourcedataget.nwp.climate.entity.QhtjToCgtj;
import com.hw.dc3.project.beijing.sourcedataget.nwp.grid.client.ClimateData;
import com.hw.hwcdp3.publiccode.global.SystemInit;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.ParseException;

public class ClientTest4 {
	
public static void isChartPathExists(String dirPath) {
		
		// Creates the whole directory chain when the path does not exist yet; an existing path is
		// left alone.
		File file = new File(dirPath);
		if (!file.exists()){
			file.mkdirs();
		}
	}
	
	public static void main(String[] args) throws IOException, ParseException {
		SystemInit.init(ClientTest4.class);
		ClientTest4 cli = new ClientTest4();
		cli.start();
		
		
	}
	
	public void start() throws IOException, ParseException {
		

		try {
			String name = "DC3_Project_BeiJing_SourceDataGet_Test.xml";

			AnalyConfig anal = new AnalyConfig(name);
			
			// 这里要读第一个节点
			String eleI = "CollectZJstzdDataTo82";
			String eleII = "stzdtraverse";
		 
			@SuppressWarnings("unused")
			String sleeptime = anal.getcollectAttrscore(eleI, "sleeptime");
			
			
			
			
			// Number of stzdtraverse children; XPath positions start at 1, so 3 children give loop
			// indexes 1, 2, 3.
			int traversenum = anal.getAttributeCount(eleI, eleII);
			String host = anal.getcollectAttrscore(eleI, "host");
			int port = Integer.parseInt(anal.getcollectAttrscore(eleI,
						"port"));
			ClimateData cli = new ClimateData(host, port);
		

		
			
			for (int traverseindex = 1; traverseindex <= traversenum; traverseindex++) {
			
				System.out.println("***********");
				
				String startTime = anal.gettraverseIAttrscore(eleI, eleII, traverseindex,"startTime");
				String endTime = anal.gettraverseIAttrscore(eleI, eleII, traverseindex,"endTime");
				String elename = anal.gettraverseIAttrscore(eleI, eleII, traverseindex,"elename");
				String siteInfo = anal.gettraverseIAttrscore(eleI, eleII, traverseindex,"siteInfo");
				String savepath = anal.gettraverseIAttrscore(eleI, eleII, traverseindex,"savepath");
				String eletype = anal.gettraverseIAttrscore(eleI, eleII, traverseindex,"eletype");
				LogPower.printlogInfo("任务 ***" + elename + " ***开始执行");
				
				String lastnextday08= null;
				String lastnextday20= null;
				
				boolean exe08= true;
				boolean exe20= true;
				
				try {
					// A missing parameter element or lastnextday08 attribute throws
					// NullPointerException in the lookup, which sets the value to "0" and exe08 to
					// false; an empty attribute also becomes "0" but leaves exe08 true. The 20
					// block below follows the same rule.
					lastnextday08= anal.gettraverseIIAttrScore(eleI, eleII, "parameter", traverseindex,"lastnextday08");
					if ("".equals(lastnextday08)) {
					    lastnextday08="0";
					}
				
				} catch (NullPointerException e) {
					lastnextday08="0";
					exe08=false;
				}
				
				try {
					lastnextday20= anal.gettraverseIIAttrScore(eleI, eleII, "parameter", traverseindex,"lastnextday20");
					if ("".equals(lastnextday20)) {
					    lastnextday20="0";
					}
				
				} catch (NullPointerException e) {
					lastnextday20="0";
					exe20=false;
				}
				
				
				System.out.println(startTime);
				System.out.println(endTime);
				System.out.println(elename);
				System.out.println(siteInfo);
			
					QhtjToCgtj qhtj = new QhtjToCgtj();
					qhtj.setElename(elename);
					qhtj.setStartTime(startTime);
					qhtj.setEndTime(endTime);
					qhtj.setSiteInfo(siteInfo);
			    
					String clistr=cli.getClimateQhtjCgtj(qhtj.getStartTime(), qhtj.getEndTime(), qhtj.getElename(), qhtj.getSiteInfo());
					// Both times must be in yyyy-MM-dd HH:mm:ss; they are reformatted to yyMMddHH
					// and joined with an underscore to name the range folder.
					String myStartT=TDateTime.parse(qhtj.getStartTime(), "yyyy-MM-dd HH:mm:ss").toString("yyMMddHH");
					String myEndT=TDateTime.parse(qhtj.getEndTime(), "yyyy-MM-dd HH:mm:ss").toString("yyMMddHH");
					String myT = myStartT + "_" + myEndT;
					
					String filepath= savepath + File.separator + myT + File.separator + eletype + File.separator;
					// Commas in the site list become hyphens, so sites "A,B" with element X give
					// "A-B__X.json".
					String filename=siteInfo.replace(",", "-") + "__" + qhtj.getElename()+".json";
					ClientTest4.isChartPathExists(filepath);
					String allpath=filepath + File.separator + filename;
					// FileOutputStream replaces any existing file, the writer uses the platform
					// default charset, and a tab is appended after the returned text.
					BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(allpath)));
					
					bw.write(clistr + "\t");
					bw.flush();
					bw.close();
					
				
				}
			
		

		} catch (Exception e) {
			// A failure in any task ends the whole loop, so later tasks are skipped, and the error
			// goes only to LogPower.
			LogPower.printlogError(e);
		} 
		
		
		
	

}
	
	
	
}
