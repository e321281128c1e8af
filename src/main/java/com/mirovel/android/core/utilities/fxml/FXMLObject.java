/*
 * Parses an XML string into a DOM tree once, keeps the first element whose tag matches the
 * requested root name, and answers lookups of child tag text against that element. Objects are
 * built through createFromInput. Any parse failure is logged and turned into FXMLException. A
 * missing root tag leaves the element null, so every later lookup falls back to its default.
 */
package com.mirovel.android.core.utilities.fxml;

import com.mirovel.android.core.base.FLog;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class FXMLObject {
    private Element rootElement;

    private FXMLObject(String fxmlContent, String rootNode) throws FXMLException {
        try {
            ByteArrayInputStream byteArrayInputStream;
            byteArrayInputStream = new ByteArrayInputStream(fxmlContent.getBytes("utf-8"));
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // keep external entities out of the parse where the parser supports it
            try {
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException ignored) {
                // parser does not support these features
            }
            // item(0) returns null when no element carries the root tag, so construction still
            // succeeds and rootElement stays null.
            rootElement = (Element) factory.newDocumentBuilder().parse(new InputSource(byteArrayInputStream)).getElementsByTagName(rootNode).item(0);
        } catch (Exception e) {
            FLog.exception(e);
            throw new FXMLException();
        }
    }

    /**
     * @param fxmlContent fxmlContent
     * @param rootNode    rootNode
     * @return A new FXML object
     * @throws FXMLException
     */
    public static FXMLObject createFromInput(String fxmlContent, String rootNode) throws FXMLException {
        FXMLObject fxmlObject;
        fxmlObject = new FXMLObject(fxmlContent, rootNode);
        return fxmlObject;
    }

    public String optString(String tag, String defaultValue) {
        return this.getString(tag, defaultValue, true);
    }

    public boolean optBoolean(String tag, boolean defaultValue) throws FXMLException {
        return this.getBoolean(tag, defaultValue, true);
    }

    private String getString(String tag, String defaultValue, boolean optional) {
        // Searches all descendants of the root at any depth and returns the text of the first
        // match in document order. With no root or no match it gives the default when optional,
        // else null.
        return rootElement != null && rootElement.getElementsByTagName(tag).getLength() > 0 ? rootElement.getElementsByTagName(tag).item(0).getTextContent() : optional ? defaultValue : null;
    }

    private boolean getBoolean(String tag, boolean defaultValue, boolean optional) throws FXMLException {
        String value;
        value = this.getString(tag, String.valueOf(defaultValue), optional);
        try {
            // parseBoolean yields true only for "true" in any letter case, so a tag holding "yes"
            // gives false rather than the default. A missing tag reaches here as the default's
            // string form, which parses back to the default.
            return Boolean.parseBoolean(value);
        } catch (NumberFormatException ex) {
            if (optional) {
                return defaultValue;
            } else {
                throw new FXMLException(value + " is not a boolean");
            }
        }
    }

}
