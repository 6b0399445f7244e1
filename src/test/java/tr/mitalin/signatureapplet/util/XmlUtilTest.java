/*
 * Covers XmlUtil parsing from base64 and from text, serialising, canonicalising with exclusive and
 * inclusive C14N, lookup by id, and date parsing.
 */
package tr.mitalin.signatureapplet.util;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import javax.xml.datatype.XMLGregorianCalendar;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XmlUtilTest {

    /**
     * A root with an unused namespace prefix u, a whitespace text node before the first item, and
     * two items with Id a and b.
     */
    private static final String XML = "<r:root xmlns:r=\"urn:r\" xmlns:u=\"urn:unused\">\n"
            + "  <r:item Id=\"a\">one</r:item><r:item Id=\"b\">two</r:item></r:root>";

    @Test
    public void parsesBase64AndRawBytesNamespaceAwareKeepingWhitespace() throws Exception {
        Document fromBase64 = XmlUtil.parseXmlFromBase64(Base64Util.encode(BaseUtil.stringToByte(XML)));
        Document fromText = XmlUtil.parseXml(XML);
        for (Document doc : new Document[] {fromBase64, fromText}) {
            assertEquals("urn:r", doc.getDocumentElement().getNamespaceURI());
            assertEquals("root", doc.getDocumentElement().getLocalName());
            // The whitespace node survives parsing, so text nodes between elements are not
            // dropped.
            assertEquals("\n  ", doc.getDocumentElement().getFirstChild().getNodeValue());
        }
    }

    @Test
    public void serializesElementWithoutAndDocumentWithDeclaration() throws Exception {
        Document doc = XmlUtil.parseXml(XML);
        String element = XmlUtil.toSerialize(doc.getDocumentElement());
        assertTrue(element.startsWith("<r:root"));
        // Only the document form carries an XML declaration; the element form starts at its tag.
        assertTrue(XmlUtil.docToSerialize(doc).startsWith("<?xml"));
    }

    @Test
    public void canonicalizesExclusiveByDefaultAndInclusiveWhenAsked() throws Exception {
        // With no algorithm given, the result is exclusive C14N, which leaves out namespace u
        // because nothing uses it. Inclusive C14N keeps it.
        String exclusive = XmlUtil.canonicalize(XML);
        String inclusive = XmlUtil.canonicalize(XML, "http://www.w3.org/TR/2001/REC-xml-c14n-20010315");
        assertFalse(exclusive.contains("urn:unused"));
        assertTrue(inclusive.contains("xmlns:u=\"urn:unused\""));
        // The byte overload gives the same text as the string one.
        assertEquals(exclusive, XmlUtil.canonicalize(BaseUtil.stringToByte(XML)));
    }

    @Test(expected = Exception.class)
    public void canonicalizeRejectsBrokenXml() throws Exception {
        XmlUtil.canonicalize("<a><b></a>");
    }

    @Test
    public void canonicalizeResolvesNoExternalEntity() throws Exception {
        File text = File.createTempFile("entity", ".txt");
        Files.write(text.toPath(), BaseUtil.stringToByte("dosyadaki metin"));
        try {
            // The entity points at a readable temp file, so its text in the output would show the
            // file had been read. If canonicalising succeeds the test fails, and the expected
            // error names entity e.
            String c14n = XmlUtil.canonicalize("<!DOCTYPE r [<!ENTITY e SYSTEM \"" + text.toURI() + "\">]><r>&e;</r>");
            fail("the external entity was read: " + c14n);
        } catch (Exception ex) {
            assertTrue(ex.getMessage().contains("entity e"));
        } finally {
            text.delete();
        }
    }

    @Test
    public void findsElementByIdAndNameOrNull() throws Exception {
        Document doc = XmlUtil.parseXml(XML);
        Element found = XmlUtil.getElementByIdAndName(doc, "b", "item", "urn:r");
        assertEquals("two", found.getTextContent());
        // An Id with no match gives null, and so does a matching Id under another namespace.
        assertNull(XmlUtil.getElementByIdAndName(doc, "c", "item", "urn:r"));
        assertNull(XmlUtil.getElementByIdAndName(doc, "a", "item", "urn:other"));
    }

    @Test
    public void convertsDateTextOrGivesNull() throws Exception {
        XMLGregorianCalendar cal = XmlUtil.convertStringToXmlGregorian("2022-11-28T10:15:30.123+03:00");
        assertEquals(2022, cal.getYear());
        assertEquals(11, cal.getMonth());
        assertEquals(10, cal.getHour());
        assertEquals(30, cal.getSecond());
        // Text not in xsd:dateTime form gives null rather than an exception.
        assertNull(XmlUtil.convertStringToXmlGregorian("28.11.2022"));
    }
}
