/*
 * Recognizes PDF input by file name or by its first bytes, and wraps raw PDF data in a PJL job
 * envelope. In front of the data go a Universal Exit Language escape and an ENTER LANGUAGE=PDF
 * command, and the same escape follows it. The header and footer are built again on every call.
 */
package com.galmerio.netadmin.device.ui.senddata;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PDFHandler {

    private static final String PDF_SIGNATURE = "%PDF";
    private static final Log LOG = LogFactory.getLog(PDFHandler.class);

    private static byte[] buildHeader(){
        try {
            StringBuilder sb = new StringBuilder();
            // Byte 27 is the ESC character that starts the PJL escape sequence.
            sb.append(new String(new byte[]{27})).append("%-12345X@PJL\r\n");
            sb.append("@PJL ENTER LANGUAGE=PDF\r\n");
            return sb.toString().getBytes("ASCII");
        } catch (Exception e) {
            LOG.error("Cannot build header",e);
        }
        return null;
    }

    private static byte[] buildEndTag(){
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(new String(new byte[]{27})).append("%-12345X");
            return sb.toString().getBytes("ASCII");
        } catch (Exception e) {
            LOG.error("Cannot build end tag",e);
        }
        return null;
    }

    public static boolean isPDF(String filePath){
        if (null == filePath || filePath.isEmpty()){
            return false;
        }
        String ext = ".pdf";
        return (filePath.toLowerCase().endsWith(ext));
    }

    public static boolean isPDF(byte[] data){
        String probableSign = "";
        try {
            // A null array, or one shorter than four bytes, makes the String constructor throw, so
            // it yields false.
            probableSign = new String(data,0,4,"ASCII");
        } catch (Exception e) {
            return false;
        }
        // Only the first four bytes are compared, and the match is case-sensitive.
        return PDF_SIGNATURE.equals(probableSign);
    }

    public static byte[] getEnvelopedData(byte[] data){
        if (null == data){
            return null;
        }
        final byte [] header = buildHeader();
        final byte [] footer = buildEndTag();
        // The result length is header plus data plus footer. The header is 15 + 25 = 40 bytes and
        // the footer is 9, so 1000 bytes of PDF become 1049, with the three copies placed back to
        // back.
        byte [] newData = new byte[header.length+data.length+footer.length];
        System.arraycopy(header, 0, newData, 0, header.length);
        System.arraycopy(data, 0, newData, header.length, data.length);
        System.arraycopy(footer, 0, newData, header.length+data.length, footer.length);
        return newData;
    }

}
