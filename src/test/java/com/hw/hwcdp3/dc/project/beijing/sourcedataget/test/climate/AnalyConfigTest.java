/*
 * Checks that AnalyConfig getters, built on an in-memory XML document, resolve their paths under
 * the root element. It also checks that constructing from a file that cannot be read throws a
 * RuntimeException.
 */
package com.hw.hwcdp3.dc.project.beijing.sourcedataget.test.climate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.dom4j.DocumentHelper;
import org.junit.Test;

public class AnalyConfigTest {
    @Test
    public void gettersReadTheXPathsUnderRoot() throws Exception {
        AnalyConfig conf = new AnalyConfig(DocumentHelper.parseText("<root><a x=\"1, 2,,\" y=\"v\">"
                + "<b n=\"p\">text<c/><c/></b><b n=\"q\"/></a><d>dv</d><e><a><b/></a></e></root>"));
        assertEquals("v", conf.getAttribute("a", "y"));
        // From "1, 2,," the array keeps the space in " 2" and has no empty trailing entries.
        assertArrayEquals(new String[]{"1", " 2"}, conf.getAttributeArr("a", "x"));
        assertEquals(Arrays.asList("p", "q"), conf.getAttributeValues("a", "b", "n"));
        assertEquals("text", conf.getElementValue("a", "b"));
        assertEquals("dv", conf.getElementValue("d"));
        assertEquals(2, conf.getAttributeCount("a", "b"));
        // 3 is the two b under root/a plus the b under e/a, so this count is not limited to the
        // top-level a.
        assertEquals(3, conf.getAttributeCountZBT("a", "b"));
        // Two c elements sit under the first a/b.
        assertEquals(2, conf.getAttributeCountIII("a", "b", "c"));
        assertEquals(0, conf.getAttributeCount("a", "missing"));
        assertEquals("v", conf.getcollectAttrscore("a", "y"));
        // A missing attribute yields null, not empty text.
        assertNull(conf.getcollectAttrscore("a", "missing"));
    }

    @Test(expected = RuntimeException.class)
    public void aConfigFileThatCannotBeReadFailsTheConstruction() {
        new AnalyConfig("AnalyConfigTest_missing.xml");
    }
}
