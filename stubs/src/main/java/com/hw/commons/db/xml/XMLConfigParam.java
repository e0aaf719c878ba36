// Stand-in for the maker's XMLConfigParam (its own library is not served by any registry).
package com.hw.commons.db.xml;

import java.io.File;
import java.util.List;

import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * The task configuration: items at the root, then one {@code <task>} block per task, in which
 * {@code <sub name="element">} holds the items of one element.
 *
 * <pre>
 * &lt;config&gt;
 *   &lt;worktime&gt;00:00:00-23:59:59&lt;/worktime&gt;
 *   &lt;task&gt;
 *     &lt;modeCode&gt;...&lt;/modeCode&gt;
 *     &lt;sub name="2t"&gt;&lt;minsession&gt;0&lt;/minsession&gt;...&lt;/sub&gt;
 *   &lt;/task&gt;
 * &lt;/config&gt;
 * </pre>
 */
public class XMLConfigParam {
    private final Element root;
    private final List<?> tasks;
    private int index = -1;

    public XMLConfigParam(String path) throws DocumentException {
        root = new SAXReader().read(new File(path)).getRootElement();
        tasks = root.elements("task");
    }

    /** Steps to the next task block; false after the last. */
    public boolean callsystemForeach() {
        index++;
        return index < tasks.size();
    }

    private Element current() {
        return index >= 0 && index < tasks.size() ? (Element) tasks.get(index) : null;
    }

    /** The current block's item, else the root's; null when absent. */
    public String itemString(String name) {
        Element block = current();
        if (block != null && block.element(name) != null) {
            return block.elementTextTrim(name);
        }
        return root.elementTextTrim(name);
    }

    /** 0 when absent. */
    public int itemInteger(String name) {
        return toInt(itemString(name));
    }

    public String itemSubString(String name, String element) {
        for (Object sub : current().elements("sub")) {
            if (element.equals(((Element) sub).attributeValue("name"))) {
                return ((Element) sub).elementTextTrim(name);
            }
        }
        return null;
    }

    public int itemSubInteger(String name, String element) {
        return toInt(itemSubString(name, element));
    }

    public float itemSubFloat(String name, String element) {
        String text = itemSubString(name, element);
        return text == null || text.isEmpty() ? 0f : Float.parseFloat(text);
    }

    private static int toInt(String text) {
        return text == null || text.isEmpty() ? 0 : Integer.parseInt(text);
    }
}
