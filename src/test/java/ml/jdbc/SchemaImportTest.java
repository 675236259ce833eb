/*
 * Reads table npdm_toner_list of a freshly created test database through Transfer and checks its
 * column and primary-key schema. It also checks that a second table matching the name as a
 * metadata pattern adds no columns, and that SchemaElementComparator orders by a property's
 * numeric value.
 */
package ml.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galmerio.netadmin.framework.ds.TestDatabase;

import java.io.File;

import org.junit.Test;

/**
 * GetSchema's import of a table from the database's metadata, and the order the importer sorts
 * its elements in.
 */
public class SchemaImportTest {

	@Test
	public void tableSchemaHasColumnsAndNamedPrimaryKey() throws Exception {
		TestDatabase.create();
		// Loads the accessor configuration from the test home before any DBUser is made.
		DBAccessor.load(new File(TestDatabase.home(), "conf/accessorconf.xml").getPath());
		DBUser dbu = new DBUser(new DBBean("postgres", "postgres", "127.0.0.1", TestDatabase.name(), "pgsql", 5432));
		try {
			TableSchema table = Transfer.importTableSchema("npdm_toner_list", dbu);
			assertEquals(3, table.getColumnSchemaCount());
			assertEquals("int4", table.getColumnSchema("feature_index").getProperty("TYPE_NAME"));
			PrimaryKeySchema key = table.getPrimaryKeySchema();
			// PostgreSQL names an unnamed primary key <table>_pkey; here it spans two columns.
			assertEquals("npdm_toner_list_pkey", key.getProperty("PK_NAME"));
			assertEquals(2, key.getColumnSchemaCount());
			assertNull(table.getColumnSchema("no_such_column"));
		} finally {
			dbu.closeConnection();
		}
	}

	@Test
	public void anotherTableMatchingTheUnderscoreAddsNoColumns() throws Exception {
		TestDatabase.create();
		DBAccessor.load(new File(TestDatabase.home(), "conf/accessorconf.xml").getPath());
		// In JDBC metadata name patterns _ matches any one character, so this table also matches
		// npdm_toner_list; its column must not be counted.
		TestDatabase.sql("CREATE TABLE npdmxtoner_list (other_column int4)");
		DBUser dbu = new DBUser(new DBBean("postgres", "postgres", "127.0.0.1", TestDatabase.name(), "pgsql", 5432));
		try {
			assertEquals(3, Transfer.importTableSchema("npdm_toner_list", dbu).getColumnSchemaCount());
			assertEquals(3, Transfer.getColumnNames(dbu, "npdm_toner_list").size());
		} finally {
			dbu.closeConnection();
			TestDatabase.sql("DROP TABLE npdmxtoner_list");
		}
	}

	@Test
	public void elementsSortByANumericProperty() {
		ColumnSchema ten = new ColumnSchema("a");
		ten.setProperty("ORDINAL_POSITION", "10");
		ColumnSchema three = new ColumnSchema("b");
		three.setProperty("ORDINAL_POSITION", "3");
		// As numbers, 3 comes before 10, where string order would put 10 first.
		assertEquals(true, new SchemaElementComparator("ORDINAL_POSITION").compare(three, ten) < 0);
		// The copy constructor keeps the properties.
		assertEquals("10", new ColumnSchema(ten).getProperty("ORDINAL_POSITION"));
	}
}
