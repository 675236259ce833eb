/*
 * Checks whether a file name or a byte stream looks like a Windows bitmap. isValidExtension tests
 * only the name's suffix. isValidFormat reads the 14-byte file header and then the 40-byte info
 * header, in that order, from the stream's current position. It decodes little-endian 32-bit
 * fields from them and sanity-checks each one. Both methods return false instead of throwing, so
 * callers can use them as filters; the stream is read but not closed, and closing it is left to
 * the caller, as FileHistoryStore does.
 */
package com.galmerio.netadmin.device.ui.senddata;

import java.io.DataInputStream;
import java.io.InputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BMPHandler
{

    private static final Log      LOG                    = LogFactory.getLog("BMPHandler");
    public static final String    INVALID_BMP_EXTENSION  = "INVALID_BMP_EXTENSION";
    public static final String    INVALID_BMP_FORMAT     = "INVALID_BMP_FORMAT";
    private static final String   BMP_EXTENSION          = ".bmp";
    private static final int      BITMAPFILEHEADER_LEN   = 14;
    private static final int      BITMAPINFOHEADER_LEN   = 40;

    public static boolean isValidExtension(String filePath)
    {
        // Null or empty names are rejected before toLowerCase is reached, which would throw on
        // null.
        if (null == filePath || filePath.isEmpty())
        {
            return false;
        }
        // The match ignores case, so "LOGO.BMP" passes; the file's content is not looked at.
        return (filePath.toLowerCase().endsWith(BMP_EXTENSION));
    }

    public static boolean isValidFormat(InputStream inputStream)
    {
        try
        {
            // BITMAPFILEHEADER structure

            byte[] header = new byte[BITMAPFILEHEADER_LEN];
            // readFully waits until all 14 bytes are in and throws EOFException on a shorter
            // stream, which the catch below turns into false.
            new DataInputStream(inputStream).readFully(header, 0, BITMAPFILEHEADER_LEN);

            // signature
            char character0 = 'B';
            char character1 = 'M';
            // Bytes 0-1 must be the ASCII signature "BM".
            if (character0 != (char) header[0] || character1 != (char) header[1])
            {
                LOG.error("isValidFormat: Invalid signature: " + (char) header[0] + "" + (char) header[1]);
                return false;
            }

            // size of file
            int size = header[5] & 0xFF;
            // Bytes 2-5 hold the file size, little-endian, built up from the highest byte down;
            // the & 0xFF keeps Java's signed bytes from sign-extending. For example, bytes 36 00
            // 0C 00 give 0x000C0036 = 786486.
            size = size << 8;
            size = size | header[4] & 0xFF;
            size = size << 8;
            size = size | header[3] & 0xFF;
            size = size << 8;
            size = size | header[2] & 0xFF;
            // A zero size is rejected, and so is any size whose top bit is set, because that
            // becomes a negative int.
            if (size < 1)
            {
                LOG.error("isValidFormat: Invalid file size: " + size);
                return false;
            }

            // BITMAPINFOHEADER structure

            byte[] infoHeader = new byte[BITMAPINFOHEADER_LEN];
            // A new DataInputStream on the same stream carries on right after the 14 bytes already
            // read, because DataInputStream reads nothing ahead.
            new DataInputStream(inputStream).readFully(infoHeader, 0, BITMAPINFOHEADER_LEN);

            // image header size
            int headerSize = infoHeader[3] & 0xFF;
            // Bytes 0-3 of the info header give its declared size, assembled in the same
            // little-endian way.
            headerSize = headerSize << 8;
            headerSize = headerSize | infoHeader[2] & 0xFF;
            headerSize = headerSize << 8;
            headerSize = headerSize | infoHeader[1] & 0xFF;
            headerSize = headerSize << 8;
            headerSize = headerSize | infoHeader[0] & 0xFF;
            if (headerSize < 1)
            {
                LOG.error("isValidFormat: Invalid info header size: " + headerSize);
                return false;
            }

            // image width
            int width = infoHeader[7] & 0xFF;
            // Bytes 4-7 give the width, which must be positive.
            width = width << 8;
            width = width | infoHeader[6] & 0xFF;
            width = width << 8;
            width = width | infoHeader[5] & 0xFF;
            width = width << 8;
            width = width | infoHeader[4] & 0xFF;
            if (width < 1)
            {
                LOG.error("isValidFormat: Invalid image width: " + width);
                return false;
            }

            // image height
            int height = infoHeader[11] & 0xFF;
            // Bytes 8-11 give the height; only zero is rejected, since BMP uses a negative height
            // for top-down row order.
            height = height << 8;
            height = height | infoHeader[10] & 0xFF;
            height = height << 8;
            height = height | infoHeader[9] & 0xFF;
            height = height << 8;
            height = height | infoHeader[8] & 0xFF;
            if (height == 0)
            {
                LOG.error("isValidFormat: Invalid image height: " + height);
                return false;
            }
        }
        catch (Exception exception)
        {
            // Any failure, such as a short read, an I/O error or a null stream, is logged and
            // reported as an invalid format.
            LOG.error("isValidFormat: " + exception.getMessage(), exception);
            return false;
        }
        return true;
    }

}
