package preparestatement;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Runs two independent steps: weekly sales are written through one reused prepared update and
 * SUPPLIERS is listed, then COFFEES is listed through a plain Statement.
 */
public class PreparedStatements {

	public static void main(
	String args[] )
	{
		System.out.println("[PrepareStatement]: Start");
		//Variablen deklaieren
		String url = "jdbc:odbc:coffeebreak";
		String query = "SELECT * FROM SUPPLIERS";
		// Display numbering starts at 1 and is post-incremented once per row.
		int rowCount = 1;

		//Treiber laden

		System.out.println("[PrepareStatement]Treiber laden");
		// Parameter 1 is SALES and parameter 2 is the COF_NAME pattern. Under LIKE, the underscore
		// in names such as French_Roast matches any single character.
		String updateString = "update COFFEES set SALES = ? where COF_NAME like ?";
		try{
			// On failure only a message is printed. The later getConnection then throws an
			// SQLException, which the catch below reports.
			Class.forName( "sun.jdbc.odbc.JdbcOdbcDriver" );
		} catch( ClassNotFoundException e ) {
			System.err.print( "ClassNotFoundException: " );
			System.err.println( e.getMessage() );
		} //ENDE catch( ClassNotFoundException e )

		Connection con = null;
		try{
			//Erzeugen der Verbindung zur Datenbank
			System.out.println("[PrepareStatement]getConnection()");
			con = DriverManager.getConnection( url, "myLogin", "myPassword" );

			//Vorbereiten des Statements
			PreparedStatement updateSales = con.prepareStatement( updateString );

			//Statement e initialisieren
			int [] salesForWeek = {175, 150, 60, 155, 90};
			// Pairs with salesForWeek by index. The loop length comes from this array, so
			// salesForWeek needs at least as many entries.
			String[] coffees = {"Colombian", "French_Roast", "Espresso", "Colombian_Decaf", "French_Roast_Decaf"};
			int len = coffees.length;

			// Both parameters are set again on every pass before executing, so no value carries
			// over from the previous coffee.
			for( int i = 0; i < len; i++ ){
				updateSales.setInt(1, salesForWeek[i]);
				updateSales.setString(2, coffees[i]);
				updateSales.executeUpdate();

			} //ENDE for( int i = 0; i < len; i++ )

			//Statement und Resultset verwalten
			System.out.println("[PrepareStatement]executeQuery");
			// The query has no parameters, so no setter calls are needed before executing.
			PreparedStatement prepStmnt = con.prepareStatement( query );
			ResultSet rs = prepStmnt.executeQuery( );

			// Objekt fuer Metadaten
			ResultSetMetaData rsmd = rs.getMetaData( );

			// Anzahl der Spalten abfragen
			int numberOfColumns = rsmd.getColumnCount();

			// Alle Zeilen innerhalb des ResultSets holen, mit der gspeicherten
			//	Methode next()
			while( rs.next() )
			{
				// Zeilen umrechen
				System.out.println( "Zeile "+ rowCount++ + ":  ");
				// Alle Spalten innerhalb einer Zeile holen
				for( int i=1; i<=numberOfColumns; i++ )
				{
					//umspalten
					System.out.print( "   Spalte " + i + ":  "  );
					// Im ResultSet abgespeicherte Spalte holen
					System.out.println( rs.getString(i) );
				} //ENDE: for( int i=1; i<=numberOfColumns; i++ )

				System.out.println( "" );
			} //ENDE: while( rs.next() )

			//Verbindung zur Datenbank schließen
			con.close();
		} //ENDE: try
		catch( SQLException ex )
		{
			// Every SQLException in this block lands here, including connection and update
			// failures.
			System.err.println("SQLException: PreparedStatements werden nicht unterstützt   " );
			System.err.println( ex.getMessage() );
		} //ENDE: catch ( SQLException ex )
		finally
		{
			// Closing the connection also closes the statements opened on it.
			try { if( con != null ) con.close(); } catch( SQLException e ) {}
		}


		try{
			System.out.println( "Aktueller Stand der Kaffeeverkaeufe" );

			//Statements vorbereiten
			String selectString = "SELECT * FROM COFFEES";

			//Datenbankverbindung aufbauen
			System.out.println( "Verbindung zur Datenbank aufbauen" );
			// Opens its own connection, so this listing still runs when the first block failed.
			con = DriverManager.getConnection( url, "", "" );

			//Abfrage vorbereiten
			System.out.println( "SQL Statement vorbereiten" );
			Statement stmt = con.createStatement();
			ResultSet rs = stmt.executeQuery( selectString );
			String strTab = "";

			System.out.println( "COF_NAME\t\tSUP_ID\tPRICE\tSALES\tTOTAL" );
			// Anzeige der aktuellen Werte
			while( rs.next() )
			{
				String sCOF = rs.getString("COF_NAME");
				int iSUP = rs.getInt("SUP_ID");
				float fPRICE = rs.getFloat("PRICE");
				int iSALES = rs.getInt("SALES");
				int iTOTAL = rs.getInt("TOTAL");

				strTab = "\t";
				// Names under 15 characters get two tabs, so the columns line up. For example,
				// "Colombian" (9 characters) gets two tabs and "French_Roast_Decaf" (18
				// characters) gets one.
				if( sCOF.length() < 15 ) { strTab = "\t\t"; }
				System.out.println( sCOF + strTab + iSUP + "\t" + fPRICE + "\t" + iSALES + "\t" + iTOTAL );
			}

			//Verbindung schließen
			stmt.close();
			con.close();
		}
		catch( SQLException ex )
		{
		    // JDBC-relevante Fehlerbehandlung
		    System.err.println( "SQLException: " + ex.getMessage());
		}
		finally
		{
			try { if( con != null ) con.close(); } catch( SQLException e ) {}
		}
	}

}
