/*
 * Reads a version descriptor XML from a stream into a map. Only direct element children of the
 * root named EdtionNum, SoftName or SoftURL are kept, each stored under its own name with the
 * value of its first child node. Other elements are ignored, and a missing element simply leaves
 * its key absent.
 */
package com.telneza.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * 版本XML解析器
 */
public class VersionXmlParser {

    /**
     * 解析输入流
     * @param is 输入流
     * @return 版本信息
     */
    public HashMap parseVersionInfo(InputStream is) throws IOException, ParserConfigurationException, SAXException {
        HashMap versionInfo = new HashMap();
        NodeList nodeList;
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // If the parser rejects the DOCTYPE feature, the exception is swallowed and parsing goes
        // ahead with the factory defaults.
        try {
            // 禁止DOCTYPE，防止外部实体注入
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
            // 解析器不支持该特性时保持默认行为
        }
        DocumentBuilder builder = factory.newDocumentBuilder();
        // The stream is not closed here, so the caller still owns it.
        Document document = builder.parse(is);
        Element rootEten = document.getDocumentElement();
        nodeList = rootEten.getChildNodes();
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node node = nodeList.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element element = (Element) node;
                if ("EdtionNum".equals(element.getNodeName())) {
                    // An element with no child makes getFirstChild() return null, which throws
                    // NullPointerException; a repeated element name overwrites the earlier value.
                    versionInfo.put("EdtionNum", element.getFirstChild()
                            .getNodeValue());
                } else if ("SoftName".equals(element.getNodeName())) {
                    versionInfo.put("SoftName", element.getFirstChild()
                            .getNodeValue());
                } else if ("SoftURL".equals(element.getNodeName())) {
                    versionInfo.put("SoftURL", element.getFirstChild()
                            .getNodeValue());
                }
            }
        }
        return versionInfo;
    }
}
