/*
 * Runs a console walkthrough of JDBC result-set features against an ODBC data source: a joined
 * query printed column by column, forward and backward scrolling, absolute and relative
 * positioning, and a one-row price update through an updatable result set. All the work happens in
 * main on one Connection, and each step opens its own Statement and ResultSet on it. SQL errors
 * inside the scrolling steps are caught locally, so the update step still runs. Any other
 * SQLException ends the run with a message, and the finally block closes the connection.
 */
package drarevel;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

public class DrareVel {

	/**
	 * The arguments are ignored; the URL, the empty credentials and every query are fixed in the
	 * code.
	 */
	public static void main(
			String args[] )
			{
				System.out.println( "Abfrage einer ODBC Datenbank mit Hilfe von SQL" );

				//Datenbank Objekte deklarieren
				String url = "jdbc:odbc:coffeebreak";
				// LIKE without wildcards matches only the exact supplier name, so this acts as an
				// equality filter combined with the SUP_ID join.
				String query = 	"select SUPPLIERS.SUP_NAME, COFFEES.COF_NAME" +
						" from COFFEES, SUPPLIERS" +
						" where SUPPLIERS.SUP_NAME like 'Acme, Inc.'" +
						" and SUPPLIERS.SUP_ID = COFFEES.SUP_ID";

				// Treiber laden
				try
				{
					System.out.println( "JDBC ODBC Driver" );
					// Loading the bridge class registers it with DriverManager. If loading fails,
					// the catch only prints, and getConnection below then throws SQLException into
					// the outer catch.
					Class.forName( "sun.jdbc.odbc.JdbcOdbcDriver" );
				}
				catch( ClassNotFoundException e )
				{
					System.err.print( "ClassNotFoundException: " );
					System.err.println( e.getMessage() );
				}

				// Abfrage ausfuehren
				Connection con = null;
				try
				{
					// Aufbau der Datenbankverbindung
					System.out.println( "Verbindungsaufbau mit der Datenbank" );
					// Empty user name and password are passed, so the data source must accept an
					// anonymous login.
					con = DriverManager.getConnection( url, "", "" );

					System.out.println( "Uebergabe der Abfrage" );
					// The scroll-sensitive, updatable type is requested, but this result set is
					// only read forward with next().
					Statement stmt = con.createStatement( ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE );

					System.out.println( "Fetch : 25 Datensaetze" );
					// The fetch size is only a hint for how many rows the driver pulls per round
					// trip; the rows printed are the same.
					stmt.setFetchSize( 25 );

					// Statement ausfuehren
					ResultSet rs = stmt.executeQuery( query );

					// hier sollte geprueft werden, ob die Abfrage ein oder mehrere ResultSets
					// als Ergebnis liefert, bei nur einem Ergebnis gehen wir uebers Erbe

					// Metadaten und ResultSet

					// Object fuer die Metadaten
					ResultSetMetaData rsmd = rs.getMetaData();

					// Anzahl der Spalten abfragen
					int numberOfColumns = rsmd.getColumnCount();

					// alle Zeilen in der Tabelle abfragen
					int rowCount = 1;
					// rowCount is printed before it is incremented, so the first row shows as "Row
					// 1". Column indexes are 1-based, which is why i runs from 1 to
					// numberOfColumns inclusive.
					while( rs.next() ) {
						System.out.println( "Row " + rowCount++ + ":  "  );
						for( int i=1; i<=numberOfColumns; i++ ) {
							System.out.print( "   Column " + i + ":  "  );
							System.out.println( rs.getString(i) );
						}
						System.out.println( "" );
					}

					// Weitere Anwendungsfaelle:
					// vorwaerts Scrollen
					System.out.println( "\nScrollen vorwaerts" );
					try{
						// A read-only scrollable statement is enough here because these rows are
						// only read.
						Statement stmtF = con.createStatement( ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY );
						ResultSet srs = stmtF.executeQuery( "SELECT COF_NAME, PRICE FROM COFFEES" );
						String name = "";
						float price = 0.0f;
						// Holds one padding entry per row in query order; rows past the fifth get
						// one tab.
						String[] tabs = {"\t\t","\t","\t\t","\t\t","\t"};
						int iTab = 0;
						while( srs.next() ) {
							 name = srs.getString("COF_NAME");
							 price = srs.getFloat("PRICE");

							 // For the third row, iTab is 2 and the padding is tabs[2], two tabs.
							 // From the sixth row on, the bounds check falls back to a single tab,
							 // so longer tables print without an index error.
							 System.out.println( name + (iTab < tabs.length ? tabs[iTab] : "\t") + price );

							 iTab++;
						}

						// rueckwaerts Scrollen
						System.out.println( "\nScrollen rueckwaerts" );

						// Scroll-insensitive is enough because the rows are read once, backwards,
						// right after the query.
						Statement stmtB = con.createStatement( ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
						ResultSet srsB = stmtB.executeQuery( "SELECT COF_NAME, PRICE FROM COFFEES" );

						// Cursor positionieren
						srsB.afterLast();

						// The paddings are listed last row first to match the reverse traversal;
						// rows past the fifth get one tab.
						String[] tabsB = {"\t","\t","\t\t","\t\t","\t\t"};
						iTab = 0;
						// Since the cursor starts after the last row, the first previous() lands
						// on the last row, and the loop ends when the cursor moves before the
						// first row.
						while( srsB.previous() ) {
							 name = srsB.getString("COF_NAME");
							 price = srsB.getFloat("PRICE");
							 System.out.println( name + (iTab < tabsB.length ? tabsB[iTab] : "\t") + price );
							 iTab++;
						}

						// Positionieren
						System.out.println( "\nPositionieren" );

						Statement stmtP = con.createStatement( ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
						ResultSet srsP = stmtP.executeQuery( "SELECT COF_NAME, PRICE FROM COFFEES" );
						String[] tabs3 = {"\t\t","\t","\t\t","\t\t","\t"};
						iTab = 0;
						int rowNum = 0;

						// If the table has fewer than four rows, absolute(4) leaves the cursor off
						// any row. getString then throws, and the outer catch below ends the whole
						// scrolling section.
						srsP.absolute( 4 );
						// Zeile Nr. 4
						System.out.println( "Absolute Position : 4" );

						rowNum = srsP.getRow();
						name = srsP.getString("COF_NAME");
						price = srsP.getFloat("PRICE");
						// The padding index is fixed at 3 because this line always prints row 4.
						System.out.println( "Zeile " + rowNum + " : " + name + tabs3[3] + price );

						try {
							System.out.println( "beforeFirst: -3 = 1" );
							// From row 4, moving by -3 lands on row 1. The local catch lets the
							// next move still run.
							srsP.relative( -3 );
							//Zeile 1
							rowNum = srsP.getRow();
							name = srsP.getString("COF_NAME");
							price = srsP.getFloat("PRICE");
							System.out.println( "Zeile " + rowNum + " : " + name + tabs3[0] + price );
						}
						catch( SQLException se ) {
							// The message is printed when the move or the read fails, for example
							// if the cursor did not land on a row.
							System.out.println( "Geht nicht" );
						}

						try {
							System.out.println( "Relative Position : 2 = 3" );
							// From row 1, moving by 2 lands on row 3.
							srsP.relative( 2 );
							//Zeile 3
							rowNum = srsP.getRow();
							name = srsP.getString("COF_NAME");
							price = srsP.getFloat("PRICE");
							System.out.println( "Zeile " + rowNum + " : " + name + tabs3[2] + price );
						}
						catch( SQLException se ) {
							System.out.println( "Geht nicht" );
						}
					}
					catch( SQLException se ) {
						// Only the scrolling section is abandoned here; execution continues with
						// the updatable result set.
						se.printStackTrace();
					}

					// Updatabale ResultSets
					System.out.println( "\nUpdatable ResultSet" );
					// CONCUR_UPDATABLE is required, because updateFloat and updateRow below throw
					// on a read-only result set.
					Statement stmtU = con.createStatement( ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE );
					ResultSet uprs = stmtU.executeQuery( "SELECT COF_NAME, PRICE FROM COFFEES" );

					String name = "";
					float price = 0.0f;
					String[] tabs = {"\t\t","\t","\t\t","\t\t","\t"};
					int iTab = 0;
					while( uprs.next() ) {
						 name = uprs.getString("COF_NAME");
						 price = uprs.getFloat("PRICE");
						 System.out.println( name + (iTab < tabs.length ? tabs[iTab] : "\t") + price );
						 iTab++;
					}
					// The first result set is closed before the same statement runs its query
					// again below.
					uprs.close();

					System.out.println( "\nUpdates" );
					// Re-executing on stmtU gives a fresh cursor positioned before the first row.
					ResultSet uprsU = stmtU.executeQuery( "SELECT COF_NAME, PRICE FROM COFFEES" );
					uprsU.last();
					// The new price is set only in the current row's buffer; updateRow writes it
					// to the database, and moving the cursor without it would drop the change.
					uprsU.updateFloat( "PRICE", 19.99f );
					uprsU.updateRow();

					iTab = 0;
					// The cursor goes back before the first row, so next() lists every row.
					uprsU.beforeFirst();
					while( uprsU.next() ) {
						 name = uprsU.getString("COF_NAME");
						 price = uprsU.getFloat("PRICE");
						 System.out.println( name + (iTab < tabs.length ? tabs[iTab] : "\t") + price );
						 iTab++;
					}
					boolean meta = false;
					if( meta ) {
						try {
							Thread.sleep( 500 );
						}
						catch( Exception e ) {

						}
						//METADATA
						System.out.println( "METADATA" );
						int rsmdColumnCount = rsmd.getColumnCount();
						System.out.println( "\t\tgetColumnCount "+rsmd.getColumnCount());

						for( int i = 1; i < rsmdColumnCount+1; i++ ) {
							try { System.out.println( "\t\tCatalogName "+rsmd.getCatalogName(i) );				} catch( SQLException se ) {}
							try { System.out.println( "\t\tColumnClassName "+rsmd.getColumnClassName(i) );		} catch( SQLException se ) {}
							try { System.out.println( "\t\tColumnDisplaySize "+rsmd.getColumnDisplaySize(i) );	} catch( SQLException se ) {}
							try { System.out.println( "\t\tColumnLabel "+rsmd.getColumnLabel(i) );				} catch( SQLException se ) {}
							try { System.out.println( "\t\tColumnName "+rsmd.getColumnName(i) );				} catch( SQLException se ) {}
							try { System.out.println( "\t\tColumnType "+rsmd.getColumnType(i) );				} catch( SQLException se ) {}
							try { System.out.println( "\t\tColumnTypeName "+rsmd.getColumnTypeName(i) );		} catch( SQLException se ) {}
							try { System.out.println( "\t\tPrecision "+rsmd.getPrecision(i) );					} catch( SQLException se ) {}
							try { System.out.println( "\t\tScale "+rsmd.getScale(i) );							} catch( SQLException se ) {}
							try { System.out.println( "\t\tSchemaName "+rsmd.getSchemaName(i) );				} catch( SQLException se ) {}
							try { System.out.println( "\t\tTableName "+rsmd.getTableName(i) );					} catch( SQLException se ) {}

							try { System.out.println( "\t\tisAutoIncrement "+rsmd.isAutoIncrement(i) );			} catch( SQLException se ) {}
							try { System.out.println( "\t\tisCaeSensitive "+rsmd.isCaseSensitive(i) );			} catch( SQLException se ) {}
							try { System.out.println( "\t\tisCurrency "+rsmd.isCurrency(i) );					} catch( SQLException se ) {}
							try { System.out.println( "\t\tisDefinitelyWritable "+rsmd.isDefinitelyWritable(i) );} catch( SQLException se ) {}
							try { System.out.println( "\t\tisNullable "+rsmd.isNullable(i) );					} catch( SQLException se ) {}
							try { System.out.println( "\t\tisReadOnly "+rsmd.isReadOnly(i) );					} catch( SQLException se ) {}
							try { System.out.println( "\t\tisSearchable "+rsmd.isSearchable(i) );				} catch( SQLException se ) {}
							try { System.out.println( "\t\tisSigned "+rsmd.isSigned(i) );						} catch( SQLException se ) {}
							try { System.out.println( "\t\tisWritable "+rsmd.isWritable(i) );					} catch( SQLException se ) {}
							System.out.println( "\n\n" );
						}
					}
					// Verbindung schliesen
					stmt.close();
					// The finally block calls close again, which the JDBC Connection contract
					// treats as a no-op on an already closed connection.
					con.close();
				}
				catch( SQLException ex )
				{
					// JDBC-relevante Fehlerbehandlung
					System.err.print( "SQLException: " );
					// Only the message is printed, with no stack trace, and main then returns
					// after the finally block.
					System.err.println( ex.getMessage());
				} //ENDE: catch( SQLException ex )
				finally
				{
					// Closing the connection also closes every statement opened on it.
					try { if( con != null ) con.close(); } catch( SQLException se ) {}
				}
			}
}
