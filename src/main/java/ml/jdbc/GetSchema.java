/*
 * Command-line tool that loads the accessor configuration, connects using seven arguments and logs
 * the full text form of one table's schema as read by Transfer.importTableSchema. Unlike
 * GetDBInfo, a connection or import failure is only logged, using the messages from getMessages
 * with no stack trace, and main then returns normally.
 */
package ml.jdbc;

import java.io.File;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Getting information about an existing table schema
 */
public class GetSchema {

    private static final Log LOG = LogFactory.getLog(GetSchema.class);
    private static final String CRLF = System.getProperty("line.separator");

    public static void main(String args[]) {
        StringBuffer msg = new StringBuffer();

        // The seventh argument is the table name; the first six are in the same order as
        // GetDBInfo's.
        if (args.length != 7) {
            msg.append(CRLF);
            msg.append("Usage: GetSchema <host> <port> <DBname> <DBtype> <user> <passwd> <table>");
            msg.append(CRLF).append(CRLF);
            msg.append("<host>   : DB host").append(CRLF);
            msg.append("<port>   : JDBC port").append(CRLF);
            msg.append("<DBname> : DB name (e. g. Oracle SID)").append(CRLF);
            msg.append("<DBtype> : DB type (short string from ml.jdbc package)").append(CRLF);
            msg.append("<user>   : Connect as DB this user").append(CRLF);
            msg.append("<passwd> : User password").append(CRLF);
            msg.append("<table>  : The table to analyze");
            msg.append(CRLF);
            LOG.info(msg.toString());
            System.exit(0);
        }

        // The drivers are the installation's, as KdbManager loads them.
        DBAccessor.load(System.getenv("NETADMIN_HOME") + File.separator + "conf" + File.separator + "accessorconf.xml");
        DBBean bean = new DBBean(args[4], args[5], args[0], args[2], args[3], Integer.parseInt(args[1]));
        String tableName = args[6];
        DBUser dbu = null;

        // Connecting and importing share one try block, so an AccessorException from either one
        // skips the schema output.
        try {
            dbu = new DBUser(bean);
            TableSchema tableSchema = Transfer.importTableSchema(tableName, dbu);
            LOG.info(tableSchema.toFullString());
        }
        catch (AccessorException e) {
            LOG.error("ERROR: AccessorException: " + e.getMessages());
        }
    }
}
