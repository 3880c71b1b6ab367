/*
 * Connects to the coffeebreak ODBC data source through the JDBC-ODBC bridge and prints the
 * connection's auto-commit, isolation and read-only settings. It then switches the connection to
 * manual commit and read-only, prints the settings again, and runs a join listing each coffee of
 * the supplier named Acme, Inc. Everything happens in main in a fixed order: the driver class is
 * loaded before DriverManager is asked for a connection, and the query runs only after the
 * settings are changed. An SQLException skips the remaining steps and is printed to standard
 * error, and the finally block closes the connection on every path.
 */
package cyderex;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class CydeRex{


	public static void main(String args[]){
		
		System.out.println("Abfrage der Kaffe Datenbank mit einem Join");
		
		// ODBC data source name, which the bridge driver resolves through the ODBC configuration
		// of the machine.
		String url =
			"jdbc:odbc:coffeebreak";
		// The LIKE pattern has no wildcards, so it matches only the exact name. The SUP_ID
		// equality turns the cross product of both tables into a join, and DISTINCT drops repeated
		// supplier/coffee pairs.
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
				
			System.out.println("Verbindung hergestellt");
			
			boolean bAC = con.getAutoCommit();
			System.out.println("AutoCommit Status ermittelt");
			int iIL = con.getTransactionIsolation();
			boolean bRO = con.isReadOnly();
			
			System.out.println("System-Informationen");
			System.out.println("AutoCommit : " + String.valueOf(bAC));
			// Prints the raw constant, e.g. 2 for TRANSACTION_READ_COMMITTED. The independent if
			// blocks below compare it against five distinct standard levels, so at most one of
			// them adds text and any other value adds none.
			System.out.println("TransactionIsolation : " + String.valueOf(iIL));
			
		    	// Transaktionen nicht unterstützt
			if(iIL == Connection.TRANSACTION_NONE){
				System.out.println("TRANSACTION_NONE");
				System.out.println("Transaktionen werden nicht unterstuetzt");	
			}

			// dirty reads werden verhindert
		    	if(iIL == Connection.TRANSACTION_READ_COMMITTED){
				System.out.println("TRANSACTION_READ_COMMITTED");
				System.out.println("Dirty Reads werden abgefangen; non-repeatable phantom reads koennen auftreten.");
				System.out.println("Dieser Level verhindert, dass Daten einer unbestaetigten Transaktion gelesen werden.");	
			}

		    	//transaktionen können die unbestätigten änderungen lesen!
		    	if(iIL == Connection.TRANSACTION_READ_UNCOMMITTED){
				System.out.println("TRANSACTION_READ_UNCOMMITTED");
				System.out.println("Dirty Reads, non-repeatable reads und phantom reads können auftreten.");
				System.out.println("Dieser Level gestattet es einer Transaktionen Daten vor der Bestaetigung der Transaktion zu lesen: dirty reads.");	
				System.out.println("Falls die Transaktion rueckgaengig gemacht wird, stehen ungueltige Daten zur Verfuegung.");	
			}
			
			// dirty reads und non-repeatable reads können nicht auftreten: phantoms sind möglich!
		    	if(iIL == Connection.TRANSACTION_REPEATABLE_READ){
				System.out.println("TRANSACTION_REPEATABLE_READ");
				System.out.println("Dirty reads and non-repeatable reads are prevented; phantom reads can occur. This level prohibits a transaction from reading a row with uncommitted changes in it, and it also prohibits the situation where one transaction reads a row, a second transaction alters the row, and the first transaction rereads the row, getting different values the second time (a 'non-repeatable read')");	
			}
		

			// dirty reads, non-repateable reads und phantom werden verhindert
		        if(iIL == Connection.TRANSACTION_SERIALIZABLE){
				System.out.println("TRANSACTION_SERIALIZABLE");
				System.out.println("Dirty reads, non-repeatable reads and phantom reads are prevented. This level includes the prohibitions in TRANSACTION_REPEATABLE_READ and further prohibits the situation where one transaction reads all rows that satisfy a WHERE condition, a second transaction inserts a row that satisfies that WHERE condition, and the first transaction rereads for the same condition, retrieving the additional 'phantom' row in the second read");
			}

			System.out.println("isReadOnly : " + String.valueOf(bRO)); 
			
			System.out.println("Setzen von AutoCommit auf FALSE");	
			// With auto-commit off, the query below runs inside a transaction that stays open
			// until the commit near the end.
			con.setAutoCommit(false);
			System.out.println("Setzen von ReadOnly auf TRUE");
			// Read-only is only a hint to the driver, so the values read back below show what it
			// actually accepted.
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
			System.out.println("    Supplier, Coffee:");
			
			while (rs.next()) {
				// Indexes are 1-based and follow the select list: 1 is SUP_NAME and 2 is COF_NAME.
				// An SQL NULL comes back as null and is appended as the text null.
				String supName = rs.getString(1);
				String cofName = rs.getString(2);
				System.out.println(new StringBuffer()
							   .append("    ")
							   .append(supName)
							   .append(", ")
							   .append(cofName));
			}
			
			
			
			System.out.println("Das war's");
			// Ends the transaction begun by setAutoCommit(false) before the statement and
			// connection are closed.
			con.commit();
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
