/*
 * Connects to the coffeebreak ODBC data source via the JDBC-ODBC bridge and prints the
 * connection's auto-commit, isolation and read-only settings before and after switching to manual
 * commit and read-only. It then runs a join that lists the coffees of the supplier named Acme,
 * Inc. as tab-separated rows. The steps run strictly in sequence inside main. An SQLException at
 * any point skips the rest and is reported on standard error, while the finally block closes the
 * connection.
 */
package join;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class Join{

	public static void main(String args[]){
		System.out.println("Abfrage der Kaffe Datenbank mit einem Join");

		String url =
			"jdbc:odbc:coffeebreak";
		// DISTINCT removes duplicate supplier/coffee pairs. The LIKE pattern has no wildcards, so
		// it behaves as an exact match on the name.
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
			// Isolation is printed as the numeric Connection constant, e.g. 2 for
			// TRANSACTION_READ_COMMITTED.
			System.out.println("TransactionIsolation : " + String.valueOf(iIL));
			System.out.println("isReadOnly : " + String.valueOf(bRO));

			System.out.println("Setzen von AutoCommit auf FALSE");
			con.setAutoCommit(false);
			System.out.println("Setzen von ReadOnly auf TRUE");
			con.setReadOnly(true);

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
			System.out.println("Und hier das Ergebnis:");
			System.out.println("\tSupplier \t\t Coffee:");

			while (rs.next()) {
				String supName = rs.getString(1);
				// Column 1 is the supplier name and column 2 the coffee name, in select-list
				// order.
				String cofName = rs.getString(2);
				System.out.println(new StringBuffer()
							   .append("\t")
							   .append(supName)
							   .append("\t\t")
							   .append(cofName));
			}

			System.out.println("Das war's");
			stmt.close();
			con.close();

		} catch (SQLException ex) {
			System.err.print("[]SQLException: ");
			System.err.println(ex.getMessage());
		} finally {
			// Closing the connection also closes the statement opened on it.
			try { if (con != null) con.close(); } catch (SQLException e) {}
		}

	}
}
