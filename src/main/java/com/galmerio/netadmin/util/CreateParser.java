package com.galmerio.netadmin.util;

import java.io.File;
import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Creates a namespace-aware SAX parser and feeds a file, a path or a stream to the given handler.
 * Parse errors are logged, not thrown, so the handler keeps what it read up to the error.
 */
public class CreateParser {

    protected final Log logger = LogFactory.getLog(getClass());

    private SAXParser saxParser;
    private DefaultHandler handler;

    public CreateParser() {
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(true);
            saxParser = factory.newSAXParser();
        } catch (Exception e) {
            logger.error("Cannot create the SAX parser.", e);
        }
    }

    public CreateParser(DefaultHandler handler) {
        this();
        this.handler = handler;
    }

    public SAXParser getSaxParser() {
        return saxParser;
    }

    public void parse(File file) {
        try {
            saxParser.parse(file, handler);
        } catch (Exception e) {
            logger.error("Cannot parse " + file, e);
        }
    }

    /**
     * @param url a file path, or a URI when no such file exists.
     */
    public void parse(String url) {
        File file = new File(url);
        if (file.exists()) {
            parse(file);
            return;
        }
        try {
            saxParser.parse(url, handler);
        } catch (Exception e) {
            logger.error("Cannot parse " + url, e);
        }
    }

    public void parse(InputStream in) {
        try {
            saxParser.parse(in, handler);
        } catch (Exception e) {
            logger.error("Cannot parse the stream.", e);
        }
    }
}
