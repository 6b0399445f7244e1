/*
 * Serializes DOM nodes to strings and parses bytes, strings or Base64 text into namespace-aware
 * DOM documents, leaving external entities and DTDs unresolved. XML bytes are canonicalized
 * through XOM. Every canonicalize overload ends in canonicalizeV3, which uses exclusive
 * canonicalization unless another algorithm URI is given. It also finds elements by namespace,
 * local name and Id attribute, and turns a date string into an XMLGregorianCalendar.
 */
package tr.mitalin.signatureapplet.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import nu.xom.Builder;
import nu.xom.canonical.Canonicalizer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSOutput;
import org.w3c.dom.ls.LSSerializer;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class XmlUtil {

	/**
	 * Default for the overloads that take no algorithm argument. Because it is a non-final static,
	 * changing it alters all of them.
	 */
	protected static String CanonicalAlgorithm = "http://www.w3.org/2001/10/xml-exc-c14n#";

	/**
	 * Runs an identity transform of the element alone, without an XML declaration. Any failure
	 * becomes a plain Exception that carries only the original message.
	 */
	public static String toSerialize(Element elm) throws Exception {
		try {
			StreamResult xmlOutput = new StreamResult(new StringWriter());
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			transformer.transform(new DOMSource(elm), xmlOutput);
			return xmlOutput.getWriter().toString();
		} catch (Exception ex) {
			throw new Exception("Error when toSerialize caused by :" + ex.getMessage());

		}

	}

	/**
	 * Uses the document's own DOM Level 3 serializer. Output goes to a character stream, so the
	 * UTF-8 setting only shapes the written XML declaration, not the returned string.
	 */
	public static String docToSerializeWithLs(Document doc) {
		DOMImplementationLS domImplementation = (DOMImplementationLS) doc.getImplementation();
		LSSerializer lsSerializer = domImplementation.createLSSerializer();
		LSOutput output = domImplementation.createLSOutput();
		StringWriter writer = new StringWriter();
		output.setCharacterStream(writer);
		output.setEncoding("UTF-8");
		lsSerializer.write(doc, output);
		return writer.toString();

	}

	/**
	 * Unlike toSerialize, keeps the transformer's default XML declaration.
	 */
	public static String docToSerialize(Document doc) throws TransformerConfigurationException, TransformerException {
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		StringWriter stw = new StringWriter();
		transformer.transform(new DOMSource(doc), new StreamResult(stw));

		return stw.toString();

	}

	/**
	 * Decodes the Base64 text first, then parses the bytes with the same settings as
	 * parseXml(byte[]).
	 */
	public static Document parseXmlFromBase64(String xml)
			throws ParserConfigurationException, SAXException, IOException {

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

		// Whitespace text nodes are kept, so later serialization or canonicalization sees the
		// input's text unchanged.
		factory.setIgnoringElementContentWhitespace(false);
		factory.setNamespaceAware(true);
		factory.setValidating(false);
		// do not resolve external entities or DTDs
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		// If the parser does not know one of these features, setFeature throws
		// ParserConfigurationException.
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		DocumentBuilder builder = factory.newDocumentBuilder();

		return builder.parse(new InputSource(new ByteArrayInputStream(Base64Util.decode(xml))));

	}

	public static Document parseXml(byte[] xml) throws ParserConfigurationException, SAXException, IOException {

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

		factory.setIgnoringElementContentWhitespace(false);
		factory.setNamespaceAware(true);
		factory.setValidating(false);
		// do not resolve external entities or DTDs
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		DocumentBuilder builder = factory.newDocumentBuilder();

		// The parser takes the character encoding from the bytes and the XML declaration.
		return builder.parse(new InputSource(new ByteArrayInputStream(xml)));

	}

	public static Document parseXml(String xml)
			throws ParserConfigurationException, SAXException, UnsupportedEncodingException, IOException {
		// Encodes the string as UTF-8 before parsing.
		return parseXml(xml.getBytes("UTF-8"));
	}

	public static String canonicalize(byte[] data) throws Exception {
		return canonicalizeV3(data, CanonicalAlgorithm);

	}

	public static String canonicalize(byte[] data, String canonicalAlgoritm)
			throws ParserConfigurationException, IOException, SAXException, Exception {

		return canonicalizeV3(data, canonicalAlgoritm);
	}

	public static String canonicalize(String xml) throws UnsupportedEncodingException, Exception {

		byte[] xmlByte = BaseUtil.stringToByte(xml);
		return canonicalizeV3(xmlByte, CanonicalAlgorithm);

	}

	/**
	 * Builds a XOM document over a SAX reader, writes it in canonical form with the given
	 * algorithm URI and turns the bytes into a String through BaseUtil.byteToStr. Every failure is
	 * rethrown as a plain Exception with the cause's message.
	 */
	public static String canonicalizeV3(byte[] data, String canonicalAlgoritm) throws Exception {

		try {
			ByteArrayOutputStream bout = new ByteArrayOutputStream();
			XMLReader reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
			Builder builder = new Builder(reader);
			// Set after the Builder, which turns them on: like parseXml, no external entity or DTD
			// is resolved.
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			ByteArrayInputStream binput = new ByteArrayInputStream(data);
			nu.xom.Document doc = builder.build(binput);
			Canonicalizer canon = new Canonicalizer(bout, canonicalAlgoritm);
			canon.write(doc);
			return BaseUtil.byteToStr(bout.toByteArray());
		} catch (Exception ex) {
			throw new Exception("Data could'nt be C14 canonicalize Caused By:" + ex.getMessage());
		}
	}

	

	/**
	 * Goes through canonicalize(byte[], String), so a failure message carries both prefixes, with
	 * this one wrapping the one from canonicalizeV3.
	 */
	public static String canonicalize(String xml, String canonicalAlgoritm) throws Exception {
		try {
			byte[] xmlByte = BaseUtil.stringToByte(xml);
			return canonicalize(xmlByte, canonicalAlgoritm);
		} catch (Exception ex) {
			throw new Exception("can't canonilize caused by :" + ex.getMessage());
		}

	}
	
	  /**
	   * Returns the first element, in document order, with the given namespace and local name that
	   * has an attribute whose local name is "Id" and whose value equals Id, or null. It needs a
	   * namespace-aware document such as parseXml builds, since an attribute without a local name
	   * breaks the comparison.
	   */
	  public static Element getElementByIdAndName(Document doc, String Id, String localName, String xmlns) {

	        NodeList nodeList = doc.getElementsByTagNameNS(xmlns, localName);
	        for (int i = 0; i < nodeList.getLength(); i++) {
	            NamedNodeMap attrList = nodeList.item(i).getAttributes();
	            for (int j = 0; j < attrList.getLength(); j++) {
	                if (attrList.item(j).getLocalName().equals("Id") && attrList.item(j).getNodeValue().equals(Id)) {
	                    return (Element) nodeList.item(i);
	                }
	            }
	        }
	        return null;

	    }
	  
	  /**
	   * Parses in the JVM's default time zone, and the calendar takes that zone. Trailing text
	   * such as a zone suffix is ignored. Unparseable input prints the message and returns null.
	   */
	  public static XMLGregorianCalendar convertStringToXmlGregorian(String dateString) throws DatatypeConfigurationException {
			try {
	         
				DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"); 
				Date date = df.parse(dateString);
	          GregorianCalendar gc = (GregorianCalendar) GregorianCalendar.getInstance();
	          gc.setTime(date);
	          return DatatypeFactory.newInstance().newXMLGregorianCalendar(gc);
			} catch (ParseException e) {
				System.out.print(e.getMessage());
				return null;
			} 
		}

}
