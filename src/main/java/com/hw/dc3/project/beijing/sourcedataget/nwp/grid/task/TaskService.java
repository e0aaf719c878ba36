/*
 * Runs a repeating download of model grid data from a gRPC server. doWork loads the XML config and
 * Config.ini, checks the work-time window, creates the client and Redis helper, and loops while
 * the scheduler allows. On each pass queryModeTask works out a set of forecast start times and
 * keeps those not later than the server's latest data. For each kept time, doModeTask hands every
 * configured element to downLoadData. downLoadData fetches each level and forecast session and
 * saves the grid to file, Redis and/or Cassandra. It records each saved combination in the ini so
 * later passes skip it. The fields are set in doWork, so the other methods only work after it has
 * started.
 */
package com.hw.dc3.project.beijing.sourcedataget.nwp.grid.task;

import com.hw.commons.db.xml.XMLConfigParam;
import com.hw.commons.lang.type.TDateTime;
import com.hw.commons.lang.utils.Convert;
import com.hw.commons.lang.utils.IniFile;
import com.hw.dc3.project.beijing.sourcedataget.nwp.grid.client.GridGrpcClient;
import com.hw.dc3.project.beijing.sourcedataget.nwp.grid.common.RedisOper;
import com.hw.dc3.project.beijing.sourcedataget.nwp.grid.common.TimeOper;
import com.hw.hwcdp3.publiccode.global.PublicFun;
import com.hw.hwcdp3.publiccode.global.SystemInit;
import com.hw.hwcdp3.publiccode.log.SystemLog;
import com.hw.hwcdp3.publiccode.persist.redis.RedisNWP;
import com.hw.hwcdp3.weather.data.griddata.Cassandra;
import com.hw.weather.nwp.data.micaps.Impl.DiamondInOutImpl;
import com.hw.weather.nwp.data.micaps.NetGridSet;
import com.hw.weather.nwp.data.netcdf.HWNCData;
import com.hw.weather.nwp.helper.NetCDFHelper;
import com.hw.weather.nwp.utils.DiamondHelper;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class TaskService {
	
	/**
	 * Holds the download history: doModeTask reads the WorkTime section, and downLoadData reads
	 * and writes one section per model code.
	 */
	IniFile myinifile = null;
	String historyInfo = "";
	/**
	 * Both are created in doWork from the config before the loop. redisOper is closed in the
	 * finally block once the loop ends or an exception escapes.
	 */
	GridGrpcClient gridGrpcClient = null;
	RedisOper redisOper = null;
	/** 
	* 功能描述：执行任务操作
	*/
	public void doWork() {
		// Any exception escaping a pass ends the whole loop; it is logged and then the Redis
		// connection is closed.
		try {			
			String configPath = SystemInit.jarCurDir + SystemInit.jarName + ".xml";
			SystemLog.info("加载配置文件-------" + configPath);
			System.out.println("加载配置文件-------" + configPath);
			XMLConfigParam xmlParam = new XMLConfigParam(configPath);
			myinifile = new IniFile(SystemInit.jarCurDir + "Config.ini");
			String worktime = xmlParam.itemString("worktime");
			// Inside the stop window the method returns before the client or Redis helper exist,
			// so the finally block finds redisOper null and does nothing.
			if (!TimeOper.jugeStopTime(worktime)) {
				SystemLog.warn(worktime + "：停止时间内，不运行！");
				return;
			}
			String server = xmlParam.itemString("Server");
			int port =xmlParam.itemInteger("Port");
			gridGrpcClient = new GridGrpcClient(server,port);
			redisOper= new RedisOper(RedisNWP.class, "utf-8");
			// Each pass writes a heartbeat before querying. The loop runs until callsystemForeach
			// returns false.
			while (true) {
				if (!xmlParam.callsystemForeach()) {
					break; // 跳出循环，结束任务
				}
				PublicFun.writeHeartLog();
				queryModeTask(xmlParam);
			}
		} catch (Exception e) {
			SystemLog.error(e);
		}finally {
			if (redisOper != null) {
				redisOper.close();
			}
		}
	}


	/**
	 * 功能描述：生成任务时间列表并执行模式任务
	 * @param xmlParam 配置参数
	 */
	private void queryModeTask(XMLConfigParam xmlParam) throws IOException {
		//模式名称
		String modename  = xmlParam.itemString("modeName");
		SystemLog.info("-----------开始下载" + modename + "模式数据-----------");
		//起报时间
		String begintimeStr = xmlParam.itemString("begintime");
		//获取任务时间
		String tasktimeStr = xmlParam.itemString("tasktime");
		// When procduretime is missing or empty it defaults to "8,20". TimeOper.getTaskTime uses
		// it together with before to map an hour to a start time.
		String procdureTime = xmlParam.itemString("procduretime");
		//提前起报时间
		int before = xmlParam.itemInteger("before");
		//往前扩展的小时数
		int extand = xmlParam.itemInteger("extand");
		if(procdureTime==null||procdureTime.isEmpty()) {
			procdureTime="8,20";
		}
		//时间集合
		Set<String> timeSet = new HashSet<>();
		TDateTime beginTime =null; //起报时间
		TDateTime taskTime = TDateTime.now(); //任务时间
		// The config value stops at the hour, so ":00:00" is appended to make a full time.
		if (begintimeStr != null && !begintimeStr.isEmpty()) {
			beginTime = new TDateTime(begintimeStr + ":00:00");
			beginTime.setMinute(0);
			beginTime.setSecond(0);
			beginTime.setMillsecond(0);
		}
		if (tasktimeStr != null && !tasktimeStr.isEmpty()) {
			taskTime=  new TDateTime(tasktimeStr + ":00:00");
			}
		
		// The current time is truncated to the whole hour too, not only a configured task time.
		taskTime.setMinute(0);
		taskTime.setSecond(0);
		taskTime.setMillsecond(0);
		
		
		// Without a begin time, the hours taskTime, taskTime-1 … taskTime-extand are each mapped
		// to a start time. For example, extand 3 gives four hours, and the set collapses those
		// that map to the same start time.
		if (beginTime==null) {
			//如果起报时间为空，按扩展小时数生成时间列表
			for(int i=0;i<=extand;i++) {
			    timeSet.add(TimeOper.getTaskTime(taskTime.addHoursToNew(-i),procdureTime,before).toString()); //起报时间	
			}
		}else {
				// beginTime is advanced before its hours are used, so the covered hours run from
				// begin+1 to task+1. For example, begin 08 and task 10 gives 09, 10 and 11, each
				// extended extand hours back.
				while(beginTime.ticks()<=taskTime.ticks()) {
					//生成开始时间列表
					beginTime.addHours(1);
					for(int i=0;i<=extand;i++) {
						timeSet.add(TimeOper.getTaskTime(beginTime.addHoursToNew(-i),procdureTime,before).toString()); //起报时间	
					}
				}
		}
		//获取数据最新时间
		String modeCode = xmlParam.itemString("modeCode");
		
		// The server's newest available time caps which start times are downloaded.
		TDateTime latestTime= gridGrpcClient.getNwpDataLatestTime(modeCode);
		for (String timestring : timeSet) {
			TDateTime realTaskTime = new TDateTime(timestring);
			// Only start times at or before the latest available time run. Because the set is a
			// HashSet, they run in no fixed order.
			if( realTaskTime.ticks()<= latestTime.ticks() )
			{
				//执行实际的下载任务
			doModeTask(xmlParam,realTaskTime);
			}
		}
	}

	/**
	 * 功能描述：执行模式任务
	 * 
	 * @param xmlParam 配置参数
	 * @param tasktime 任务时间
	 * @throws IOException 
	 */
	private void doModeTask(XMLConfigParam xmlParam,TDateTime tasktime) throws IOException {
		//模式代码
		String modeCode = xmlParam.itemString("modeCode");
		String modeName= xmlParam.itemString("modeName");
		//超时时间
		int timeout  = xmlParam.itemInteger("timeout")*60*60;
		// Any stored value under WorkTime for modeName plus the time skips every element for that
		// start time.
		String history = myinifile.getValue("WorkTime",modeName+tasktime.toString());
		if (null != history) {
			SystemLog.info("数据改变" + history);
			return;
		}
     	//保存类型
		String savetype = xmlParam.itemString("savetype");
     	//保存路径
		String savepath = xmlParam.itemString("savepath");
		String elements =xmlParam.itemString("element");
		// Elements are comma-separated; each name selects its own sub-items (sessions, levels,
		// codes) in downLoadData.
		String[] split = elements.split(",");
		for (String element : split) {
			SystemLog.info("开始下载" + element + "要素数据");
			downLoadData(xmlParam,modeCode,tasktime,savetype,savepath,element,timeout);
		}
	}

	/**
	 * 功能描述：下载数据
	 * @param xmlParam  配置参数
	 * @param modeCode  模式代码
	 * @param producttime  起报时间
	 * @param savetype  保存类型(文件，库)
	 * @param savepath  保存路径
	 * @param element  要素
	 * @param timeout  超时时间（秒）
	 */
	private void downLoadData(XMLConfigParam xmlParam,String modeCode,TDateTime producttime,String savetype,String savepath,String element,int timeout)  {
		try {
			// When all four bounds are present the rectangle request is used; otherwise the whole
			// grid is requested.
			String minLon = xmlParam.itemString("minLon");
			String maxLon = xmlParam.itemString("maxLon");
			String minLat = xmlParam.itemString("minLat");
			String maxLat = xmlParam.itemString("maxLat");
			String modeName = xmlParam.itemString("modeName");
			String producttimeString = producttime.toString("yyyyMMddHHmm");
			// These settings are read per element, so each element can have its own session range,
			// levels and unit factor.
			int minsession =xmlParam.itemSubInteger("minsession", element);
			int maxsession =xmlParam.itemSubInteger("maxsession", element);
			int interval =xmlParam.itemSubInteger("interval", element);
			String  elementCode =xmlParam.itemSubString("elementCode", element);
			String levels =xmlParam.itemSubString("level", element);
			String elementname = xmlParam.itemSubString("elementname", element);
			float unitparam = xmlParam.itemSubFloat("unitparam", element);
			String filePath="";
			String redisPath="";
			String cassandraPath="";
			// Each savepath item has the form type:value, and split(":")[1] keeps the text between
			// the first and second colon. For example, "file:out/{ele}.txt" gives filePath
			// "out/{ele}.txt". An item without a colon throws, and the outer catch then drops this
			// element.
			for (String string : savepath.split(",")) {
				if (string.startsWith("cassandra")) {
					cassandraPath=string.split(":")[1];
				}else if (string.startsWith("file")) {
					filePath=string.split(":")[1];
				}else if (string.startsWith("redis")) {
					redisPath=string.split(":")[1];
				}
			
			}
			String[] levelslist = levels.split(",");
			for (String level : levelslist) {
				SystemLog.info("level："+level+"开始");
				int levelLayer = Convert.toInt(level);
				// Levels below 100 are stored as layer 999, so "2" becomes 999 while "500" stays
				// 500. The request and the history key still use the original level text.
				if (levelLayer<100) {
					levelLayer =999;
				}
				// Sessions step from minsession to maxsession by interval; 0 to 12 with step 3
				// gives 0, 3, 6, 9 and 12.
				for (int i=minsession;i<=maxsession;i+=interval) {
				// The session is zero-padded to three characters, so 3 becomes "003". The same
				// padding fills the {aaa} tag in getpath.
				String timesession=Convert.toString(i, 3, "0");  //时间段 
				NetGridSet  nafpGrid=null;
				// The key is modeCode_elementCode_level_startTime_session, and it is stored under
				// the modeCode section.
				String history = modeCode+"_"+elementCode+"_"+level+"_"+producttimeString+"_"+timesession;
				// Only combinations with no recorded key are fetched. A key is written only after
				// a non-null grid is saved, so failed fetches are retried on a later pass.
				if (null== myinifile.getValue(modeCode, history)) {
					SystemLog.info("数据改变" + history);
					//下载数据
					try {							
					if(minLon!=null&&maxLon!=null&&minLat!=null&&maxLat!=null){
							nafpGrid= gridGrpcClient.getNafpGridInRect(modeCode, elementCode, producttimeString, timesession, level, minLon, maxLon, minLat, maxLat,unitparam);
					}else {
						nafpGrid= gridGrpcClient.getNafpGrid(modeCode, elementCode, producttimeString, timesession, level, unitparam);
					}					
					} catch (Exception e) {
						SystemLog.info(e.getMessage());
						e.printStackTrace();
					}
					if(null!=nafpGrid) {
						nafpGrid.setForecastMode(modeName);
						nafpGrid.setName(elementname);
						//存储数据
						if (savetype.contains("file")) {
							saveGridToFile(nafpGrid, filePath, producttime, element, i, levelLayer);
						}
						if (savetype.contains("redis")) {
							saveGridToRedis(nafpGrid, redisPath, producttime, element, i, levelLayer,timeout);
						}
						if (savetype.contains("cassandra")) {
							saveGridToCassandra(nafpGrid,cassandraPath, producttime,element ,i, "",levelLayer);
						}							
					//修改历史状态
						myinifile.setValue(modeCode, history, TDateTime.now().toString());
					}
					
				}
				}
			}
			
		} catch (Exception e) {
			SystemLog.info(e.getMessage());
			e.printStackTrace();
		}
	
	}
	
	


	/***
	 * 功能：按 micaps 类型的文件保存某一种要素、某一种预报模式、某个起报时间、某预报时效的预报产品。
	 * 
	 * @param netGridSet  要保存的产品对象。
	 * @param filePath  保存路径，相对于程序目录。可使用标签，{mode}：模式；{ele}：要素；{level}：层次；{yyyyMMddHH}：起报时间；{aaa}：预报时效。
	 * @param producttime  起报时间
	 * @param element  要素代码
	 * @param timesession  预报时效
	 * @param level  层次
	 */
	private void saveGridToFile(NetGridSet netGridSet, String filePath, TDateTime producttime,String element,int timesession,
			int level ) {
		// The grid must be a DiamondInOutImpl for the cast. The path comes from the template and
		// is placed under the program directory.
		PublicFun.writeHeartLog();
		netGridSet.setElementCode(element);
		netGridSet.setProcedureTime(producttime);
		netGridSet.setTimeSession(timesession);
		netGridSet.setLayer(level);
		String forecastMode = netGridSet.getForecastMode();
		String path = SystemInit.jarCurDir+getpath(filePath, producttime, element, timesession, level, forecastMode);
		DiamondHelper.diamondWriteTxtFile((DiamondInOutImpl) netGridSet, path);
	}
	
	/**
	 * 功能描述：存入cassandra 
	 * @param netGridSet
	 * @param tableName  保存的地址
	 * @param productTime  起报时间
	 * @param elementCode  要素代码
	 * @param timeSession  预报时效
	 * @param source  来源
	 * @param level  层次
	 */
	public void saveGridToCassandra(NetGridSet netGridSet, String tableName, TDateTime productTime,   String elementCode, int timeSession,String source,int level) {
		PublicFun.writeHeartLog();
		// Only these six wind component codes are renamed; every other code is passed on
		// unchanged.
		if (elementCode.equalsIgnoreCase("10u") || elementCode.equalsIgnoreCase("10v")
				|| elementCode.equalsIgnoreCase("u") || elementCode.equalsIgnoreCase("v")
				|| elementCode.equalsIgnoreCase("fgu") || elementCode.equalsIgnoreCase("fgv") ) {
			// The name is lowercased but for its "v", then "u" becomes "uv_U" and "V" becomes
			// "uv_V"; for example, "10u" becomes "10uv_U" and "fgv" becomes "fguv_V".
			elementCode = elementCode.toLowerCase().replace("v", "V").replace("u", "uv_U").replace("V", "uv_V");
		}
		netGridSet.setElementCode(elementCode);
		netGridSet.setProcedureTime(productTime);
		netGridSet.setTimeSession(timeSession);
		netGridSet.setLayer(level);
		String forecastMode = netGridSet.getForecastMode();
		 // The template uses the renamed code, so an {ele} tag gets values such as "10uv_U".
		 String dest  = getpath(tableName, productTime, elementCode, timeSession, level, forecastMode);
		// The choice of writer depends on whether "uv" appears in the code. Renamed wind
		// components therefore go to SetNetGridSetM11, and all other codes go to SetNetGridSetM4.
		if (!elementCode.contains("uv")){
			// 非风场要素
			Cassandra.SetNetGridSetM4(netGridSet, dest,20000,source,netGridSet.getName());
		}else{
			Cassandra.SetNetGridSetM11(netGridSet, dest,20000 ,source,netGridSet.getName());
		}
		
	}

	/**
	 *  功能： 保存到redis
	 * @param netGridSet
	 * @param savepath  存入的key模板
	 * @param producttime  起报时间
	 * @param element  要素代码
	 * @param timesession  预报时效
	 * @param level  层次
	 * @param timeOut  超时时间
	 */
	private void saveGridToRedis(NetGridSet netGridSet,String savepath, TDateTime producttime,   String element, int timesession,int level,int timeOut) {
		
		// 转换类型为 NC
		PublicFun.writeHeartLog();
		netGridSet.setElementCode(element);
		netGridSet.setProcedureTime(producttime);
		netGridSet.setTimeSession(timesession);
		netGridSet.setLayer(level);
		String forecastMode = netGridSet.getForecastMode();
		String key=getpath(savepath, producttime, element, timesession, level, forecastMode);
		SystemLog.info("key:"+key);
		// The grid is converted to NetCDF3 and stored as bytes under the filled key, expiring
		// after timeOut seconds.
		HWNCData cdf3 = NetCDFHelper.MicapsToNetCDF3(netGridSet);
		redisOper.putByteData(key, cdf3.toBytes(), timeOut);
	}

	/** 
	* 功能描述：替换保存路径savepath 的相关字段
	* @return 替换后的路径
	*/
	private String getpath(String savepath, TDateTime producttime, String element, int timesession, int level,
			String forecastMode) {
		// Each tag is replaced at every place it occurs. For example, "{mode}/{ele}_{level}.{aaa}"
		// with mode M, element t, level 999 and session 3 becomes "M/t_999.003".
		String[] keys = { "{mode}", "{ele}", "{level}", "{yyyyMMddHH}", "{aaa}" };
		int len = keys.length;
		String[] values = new String[len];
		values[0] = forecastMode;
		values[1] = element;
		values[2] = level + "";
		values[3] = producttime.toString("yyyyMMddHH");
		values[4] = Convert.toString(timesession, 3, "0");
		for (int i = 0; i < len; i++) {
			savepath = savepath.replace(keys[i], values[i]);
		}
		return savepath;
	}
}
