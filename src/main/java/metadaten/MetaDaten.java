/*
 * Connects to the coffeebreak ODBC data source and prints the connection settings before and after
 * switching to manual commit and read-only. It then runs a join for the coffees of the supplier
 * named Acme, Inc. and describes each result column from its metadata before printing the rows.
 * The metadata loop runs before any call to next, because ResultSetMetaData describes columns and
 * needs no current row. The rows are then read once from the same result set. An SQLException at
 * any step skips the rest and goes to standard error, and the finally block closes the connection.
 */
package metadaten;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

public class MetaDaten{

	public static void main(String args[]){
		System.out.println("Abfrage der Kaffe Datenbank mit einem Join");

		String url =
			"jdbc:odbc:coffeebreak";
		// The LIKE pattern has no wildcards, so it matches only the exact name. DISTINCT drops
		// repeated supplier/coffee pairs.
		String query =
			"select distinct SUPPLIERS.SUP_NAME, " +
			"COFFEES.COF_NAME from COFFEES, SUPPLIERS " +
			"where SUPPLIERS.SUP_NAME " +
			"like 'Acme, Inc.' " +
			"and SUPPLIERS.SUP_ID = COFFEES.SUP_ID";


		try {
			System.out.println("Treiber laden : ODBC JDBC");
			Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
		} catch (java.lang.ClassNotFoundException e) {
			System.err.print("Treiberfehler : ClassNotFoundException: ");
			System.err.println(e.getMessage());
		}

		Connection con = null;
		try {
			System.out.println("Verbindung aufbauen");
			con =
				DriverManager.getConnection(url, "", "");

			boolean bAC = con.getAutoCommit();
			int iIL = con.getTransactionIsolation();
			boolean bRO = con.isReadOnly();

			System.out.println("System-Informationen");
			System.out.println("AutoCommit : " + String.valueOf(bAC));
			System.out.println("TransactionIsolation : " + String.valueOf(iIL));
			System.out.println("isReadOnly : " + String.valueOf(bRO));

			System.out.println("Setzen von AutoCommit auf FALSE");
			con.setAutoCommit(false);
			System.out.println("Setzen von ReadOnly auf TRUE");
			con.setReadOnly(true);

			// The values are read back from the connection, so this report shows what the driver
			// accepted rather than what was requested.
			bAC = con.getAutoCommit();
			iIL = con.getTransactionIsolation();
			bRO = con.isReadOnly();

			System.out.println("System-Informationen");
			System.out.println("AutoCommit : " + String.valueOf(bAC));
			System.out.println("TransactionIsolation : " + String.valueOf(iIL));
			System.out.println("isReadOnly : " + String.valueOf(bRO));

			System.out.println("Abfrage vorbereiten");
			Statement stmt = con.createStatement();
			System.out.println("Resultset aufbauen");
			ResultSet rs = stmt.executeQuery(query);

		    System.out.println("Bestimmung der MetaDaten des Result Sets");

			ResultSetMetaData rsmd = rs.getMetaData();

			// Bestimmung der MetaDaten fuer ResultSet Spalten
			// column index starts at 1
			int iRSCount = rsmd.getColumnCount();
			System.out.println("Anzahl Spalten im ResultSet : " + String.valueOf(iRSCount));

			// One block is printed per select-list column. For this query that is two blocks, for
			// SUP_NAME and then COF_NAME.
			for (int i = 1; i <= iRSCount; i++) {
				String colName = rsmd.getColumnName(i);
				String tableName = rsmd.getTableName(i);
				String typeName = rsmd.getColumnTypeName(i);
				// Reports whether letter case matters for this column's values.
				boolean caseSen = rsmd.isCaseSensitive(i);
				boolean writable = rsmd.isWritable(i);

				System.out.println("Informationen für die Spalte " + String.valueOf(colName));
				System.out.println(new StringBuffer()
							   .append("    Die Spalte gehört zur Tabelle ")
							   .append(tableName)
				                           .append("<<ResultSet MetaDaten>>")
							  );

				System.out.println("    DBMS ist vom Typ " + String.valueOf(typeName));

		   	    System.out.println("    Gross-Kleinschreibung:  " + String.valueOf(caseSen));
				System.out.println("    Schreibbar:  " + String.valueOf(writable));
				System.out.println("");
			} // end for

			System.out.println("Und hier das Ergebnis:");
			System.out.println("\t\tSupplier\tCoffee:");

			while (rs.next()) {
				// Indexes match the select list: 1 is the supplier name and 2 the coffee name.
				String supName = rs.getString(1);
				String cofName = rs.getString(2);
				System.out.println(new StringBuffer()
							   .append("\t\t")
							   .append(supName)
							   .append("\t")
							   .append(cofName));
			}

			System.out.println("Das war's");

			stmt.close();
			con.close();

		} catch (SQLException ex) {
			System.err.print("SQLException: ");
			System.err.println(ex.getMessage());
		} finally {
			// Closing the connection also closes the statement opened on it.
			try { if (con != null) con.close(); } catch (SQLException e) {}
		}

	}
}
