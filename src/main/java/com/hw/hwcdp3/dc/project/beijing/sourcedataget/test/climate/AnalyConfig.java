/*
 * Loads an XML file with dom4j, or wraps a given Document, and answers lookups by splicing caller
 * strings into XPath expressions, either anchored at /root or matching at any depth with //. Value
 * methods take the first match and return its attribute value or element text. Count methods
 * return how many nodes match. Index arguments become XPath positions, which start at 1, so
 * callers loop from 1 up to a count from getAttributeCount. When nothing matches, selectSingleNode
 * yields null and the value methods throw NullPointerException, except getcollectAttrscore, which
 * returns null.
 */
package com.hw.hwcdp3.dc.project.beijing.sourcedataget.test.climate;

import com.hw.hwcdp3.publiccode.global.SystemInit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class AnalyConfig {
	
	private Document doc;
	/**
	 * The path is Constants.getCourseFile() with xmlname appended directly, so the course
	 * directory string must already end in a separator; whatever fails, the caller gets a
	 * RuntimeException wrapping the cause.
	 */
	@SuppressWarnings("deprecation")
	public AnalyConfig(String xmlname) {
		try {
			SAXReader sr = new SAXReader();
			// 禁止解析外部实体
			sr.setFeature("http://xml.org/sax/features/external-general-entities", false);
			sr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			doc = sr.read(new File(Constants.getCourseFile()+xmlname));
			System.out.println(doc);
			// Any failure to read, the RuntimeException below included, is logged by the catch and
			// thrown on, so construction fails.
			if (doc != null) {
				LogPower.printlogInfo("2." + "已加载到配置文件"
						+ Constants.getCourseFile() + xmlname);
			} else {
				LogPower.printlogError(new RuntimeException("2." + "未加载到配置文件"
						+ Constants.getCourseFile() + xmlname));
				throw new RuntimeException("2." + "未加载到配置文件"
						+ Constants.getCourseFile() + xmlname);
			}

		} catch (Exception e) {
			e.printStackTrace();
			LogPower.printlogError(e);
			throw new RuntimeException(e);
		}
	}
	/**
	 * 
	 * Description:config对象构造方法
	 * @param doc
	 */
	public AnalyConfig(Document doc) {
		// Takes an already parsed document without reading a file or logging; a null doc makes
		// every lookup throw NullPointerException.
		super();
		this.doc = doc;
	}
	
	public String getAttribute(String element, String attribute)
	{
		// For example getAttribute("download", "host") queries /root/download/@host; the result is
		// cast to Attribute, so the path must end in an attribute step, and a missing attribute
		// throws NullPointerException.
		String xpath = "/root/" + element + "/@" + attribute;
		Attribute attri = (Attribute) doc.selectSingleNode(xpath);
		return attri.getValue();
		
	}
	/**
	 * 
	 * Description: 获取根节点下的属性值arr
	 */
	public String[] getAttributeArr(String element, String attribute)
	{
		String xpath = "/root/" + element + "/@" + attribute;
		Attribute attri = (Attribute) doc.selectSingleNode(xpath);
		// The value is split on commas without trimming, and String.split drops trailing empty
		// fields, so "a,,b," gives ["a", "", "b"] and "a, b" gives ["a", " b"].
		String[] arr = attri.getValue().split(",");
		return arr;
		
	}
	
	/**
	 * 
	 * Description: 获取父元素下指定子元素的个数
	 */
	public int getAttributeCount(String parentelement,String childelement)
	{
		String xpath = "/root/" + parentelement + "/"+childelement;
		List<Element> list = doc.selectNodes(xpath);
		int number=0;
		// The loop only counts, so the result equals the list size, and no match gives 0; each
		// node is cast to Element as it is read, so the path must select elements.
		for (Element elem : list) {
			
			number+=1;
		}
		return number;
	}
	
	public int getAttributeCountZBT(String parentelement,String childelement)
	{
		// The leading // matches the parent at any depth, so children of every such parent are
		// counted together: two parents with 3 and 2 children give 5.
		String xpath = "//" + parentelement + "/"+childelement;
		List<Element> list = doc.selectNodes(xpath);
		int number=0;
		for (Element elem : list) {
			
			number+=1;
		}
		return number;
	}
	
	public int getAttributeCountIII(String elementI,String elementII,String elementIII)
	{
		String xpath = "/root/" + elementI + "/"+elementII+"/"+elementIII;
		List<Element> list = doc.selectNodes(xpath);
		int number=0;
		for (Element elem : list) {
			
			number+=1;
		}
		return number;
	}
	
	/**
	 * 
	 * Description: 获取根节点下某个元素的所有属性的属性值
	 */
	public List<String> getAttributeValues(String parentelement,String childelement,String attribute)
	{
		// Values come back in document order, one per matching child, with an empty list when none
		// match.
		String xpath = "/root/" + parentelement + "/"+childelement+"/@"+attribute;
		List<Attribute> list = doc.selectNodes(xpath);
		List<String> attrlist=new ArrayList<String>();
		for (Attribute attri : list) {
			attrlist.add(attri.getValue());
		}
		return attrlist;
		
		
	}
	
	/**
	 * 
	 * Description: 按range获取nodetosurface/start的threshold属性值数组
	 */
	public String[] getAttributeByrange(String range)
	{
		// The range goes inside single quotes in the predicate, so it must not itself contain a
		// single quote; the threshold is then split on commas like getAttributeArr.
		Attribute attri = (Attribute) doc.selectSingleNode("/root/nodetosurface"+"/start[@range='"+range+"']/@threshold");
		String[] arr = attri.getValue().split(",");
		return arr;
		
		
	}
	/**
	 * 
	 * Description: 获取根节点下的元素的值
	 */
	public String getElementValue(String element1,String element2)
	{
		Element element= (Element) doc.selectSingleNode("/root/" +element1+"/"+element2);
		String str = element.getText();
		return str;
	}
	
	public String getElementValue(String element1)
	{
		Element element= (Element) doc.selectSingleNode("/root/" +element1);
		String str = element.getText();
		return str;
	}
	
	public String gettraverseIAttrscore(String eleI,String eleII ,int index,String attribute)
	{
		// Positions count per parent: //a/b[2] picks the second b under each a, and the first of
		// those in document order is returned. ClientTest4 reads its per-task attributes this way.
		Attribute attri = (Attribute) doc.selectSingleNode("//" +eleI+"/"+eleII+"["+index+"]/@"+attribute+""); 
		return attri.getValue();
	}
	
	public String gettraverseIAttr(int index ,String attribute)
	{
		Attribute attri = (Attribute) doc.selectSingleNode("//download/Interface[" + index + "]/@" +attribute+""); 
		return attri.getValue();
	}
	
	public String gettraverseIIAttr(int index ,String attribute)
	{
		Attribute attri = (Attribute) doc.selectSingleNode("//collect/traverse[" + index + "]" + "/parameter/@" +attribute+""); 
		return attri.getValue();
	}
	
	public String gettraverseIIAttrScore(String elementI,String elementII ,String elementIII,int elementIIindex,String elementIIIattribute)
	{
		// Builds //eI/eII[n]/eIII/@attr; ClientTest4 treats the NullPointerException thrown here
		// for an absent child or attribute as an unset option.
		Attribute attri = (Attribute) doc.selectSingleNode("//" + elementI + "/" + elementII +"["+elementIIindex+"]/" +elementIII+ "/@" + elementIIIattribute+""); 
		return attri.getValue();
	}
	
	
	public String gettraverseIIAttrexten(int index ,String element1 ,String attribute2)
	{
		Attribute attri = (Attribute) doc.selectSingleNode("//collect/traverse[" + index + "]" + "/" +element1+ "/@" + attribute2+""); 
		return attri.getValue();
	}
	
	public String gettraverseIIAttrextenqweEle(int index ,String element1 ,String element2)
	{
		// Starting with //root lets the root element match at any depth, unlike the /root paths
		// elsewhere.
		Element ele = (Element) doc.selectSingleNode("//root/"+element1+"/"+element2+"["+index+"]"); 
		return ele.getText();
	}
	
	public String gettraverseIIAttrextenqweAtr(int index ,String element1 ,String element2,String attribute)
	{
		Attribute attri = (Attribute) doc.selectSingleNode("//root/"+element1+"/"+element2+"["+index+"]"  + "/@" + attribute+""); 
		return attri.getValue();
	}
	
	public String gettraverseIITextscore(String eleI,String eleII,int eleIIindex,String element)
	{
		Element ele = (Element) doc.selectSingleNode("//" + eleI +"/"+eleII+"["+eleIIindex+"]/" +element+""); 
		String str = ele.getText();
		return str;
	}
	
	public String gettraverseIITextscoreIII(String eleI,String eleII ,String eleIII,int eleIIIindex)
	{
		Element ele = (Element) doc.selectSingleNode("//" + eleI + "/" + eleII + "/" + eleIII + "["+eleIIIindex+"]"); 
		String str = ele.getText();
		return str;
	}
	
	public String gettraverseIIText(int index ,String element)
	{
		Element ele = (Element) doc.selectSingleNode("//download/Interface[" + index + "]/" +element+""); 
		String str = ele.getText();
		return str;
	}
	
	public String gettraverseIIText(String element)
	{
		Element ele = (Element) doc.selectSingleNode("//programentrance/" +element+""); 
		String str = ele.getText();
		return str;
	}
	

	public String getcollectAttrscore(String eleI,String attribute) throws Exception
	{
		Attribute attri =null;
		try {
			 // Any exception, including the NullPointerException of a missing attribute, is
			 // printed and turned into a null return; ClientTest4 passes the port value to
			 // Integer.parseInt, which throws NumberFormatException on null.
			 attri = (Attribute) doc.selectSingleNode("/root/"+eleI+"/@"+attribute+""); 
			 return attri.getValue();
		} catch (Exception e) {
			
			e.printStackTrace();
			return null;
		}
		
		
		
	}
	
	public String getcollectAttr(String attribute)
	{
		Attribute attri = (Attribute) doc.selectSingleNode("/root/download/@"+attribute+""); 
		return attri.getValue();
	}
	
	
	public static void main(String[] args) {
		
		SystemInit.init(AnalyConfig.class);
	
	}
	
	public String gettraverseIITextSSS(String eleI,String eleII) {
		Element ele = (Element) doc.selectSingleNode("//" + eleI + "/" + eleII ); 
		String str = ele.getText();
		return str;
	}

}
