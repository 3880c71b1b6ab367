/*
 * Opens the coffeebreak ODBC data source and prints every row of COFFEES column by column. It then
 * prints result-set metadata for the second column and the connection's isolation level before and
 * after setting the connection read-only. Everything runs in main: rows are read first, and the
 * metadata object taken from the result set is used after the rows are exhausted. An SQLException
 * stops the remaining steps and is printed to standard error.
 */
package locking;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

public class LockingTest{

	public static void main(String args[]){

		String url =
			"jdbc:odbc:coffeebreak";
		String query =
			"select * from COFFEES";

		System.out.println("Try : Class.forName - Laden des Drivers");
		try {
			Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
		} catch (java.lang.ClassNotFoundException e) {
			System.err.print("ClassNotFoundException: ");
			System.err.println(e.getMessage());
		}
		System.out.println("Try : DriverManager.getConnection - Verbindung herstellen");
		Connection con = null;
		try {

			con =
				DriverManager.getConnection(url, "", "");
			Statement stmt = con.createStatement();

			ResultSet rs = stmt.executeQuery(query);

			ResultSetMetaData rsmd = rs.getMetaData();
			int numberOfColumns = rsmd.getColumnCount();
			// Shown row numbers start at 1 and grow after each printed row, so an empty table
			// prints no rows at all.
			int rowCount = 1;

			while (rs.next()) {
				System.out.println(new StringBuffer()
							   .append("Zeile ")
							   .append(rowCount)
							   .append(":  "));
				// Column indexes are 1-based, so the loop runs from 1 to the column count
				// inclusive.
				for (int i = 1; i <= numberOfColumns; i++) {
					System.out.print(new StringBuffer()
								   .append("   Spalte ")
								   .append(i)
								   .append(":  "));
					System.out.println(rs.getString(i));
				}
				System.out.println("");
				rowCount++;
			} // end while

			System.out.println(" ");
			System.out.println("METADATEN");
			System.out.println("ColumnCount: \t" + String.valueOf(rsmd.getColumnCount()));
			// The column index 2 is fixed, so these calls need COFFEES to have at least two
			// columns.
			System.out.println("ColumnDisplaySize von Column 2: " + String.valueOf(rsmd.getColumnDisplaySize(2)));
			System.out.println("ColumnLabel von Column 2: " + String.valueOf(rsmd.getColumnLabel(2)));
			System.out.println("ColumnName von Column 2: " + String.valueOf(rsmd.getColumnName(2)));
			System.out.println("ColumnType von Column 2: " + String.valueOf(rsmd.getColumnType(2)));
			System.out.println("ColumnTypeName von Column 2: " + String.valueOf(rsmd.getColumnTypeName(2)));

			System.out.println("TransactionLevel: " + String.valueOf(con.getTransactionIsolation()));

			// The isolation level is printed before and after this call to show whether marking
			// the connection read-only changes it.
			con.setReadOnly(true);

			System.out.println("TransactionLevel: " + String.valueOf(con.getTransactionIsolation()));

			System.out.println("con.close() - Verbindung schliessen");
			stmt.close();
			con.close();

		} catch (SQLException ex) {
			System.err.println("SQLException: Verbindungsaufbau " + String.valueOf(ex.getMessage()));

		} finally {
			// Closing the connection also closes the statement opened on it.
			try { if (con != null) con.close(); } catch (SQLException e) {}
		}

	}
}
