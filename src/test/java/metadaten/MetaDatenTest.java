/*
 * Runs MetaDaten's main and checks the result-set metadata it prints for both join columns, then
 * the joined rows.
 */
package metadaten;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.Console;

class MetaDatenTest {

	@Test
	void printsTheMetadataOfBothJoinColumnsThenTheRows() {
		Console c = Console.run( MetaDaten::main );

		assertEquals( "", c.err );
		assertTrue( c.out.contains( "Anzahl Spalten im ResultSet : 2\n" ), c.out );
		// The table name must sit directly before the <<ResultSet MetaDaten>> marker, with
		// SUP_NAME reported as case-sensitive and writable.
		assertTrue( c.out.contains( "Spalte SUP_NAME\n    Die Spalte gehört zur Tabelle SUPPLIERS<<ResultSet MetaDaten>>\n"
				+ "    DBMS ist vom Typ CHARACTER VARYING\n    Gross-Kleinschreibung:  true\n    Schreibbar:  true\n" ), c.out );
		assertTrue( c.out.contains( "Spalte COF_NAME\n    Die Spalte gehört zur Tabelle COFFEES<<ResultSet MetaDaten>>\n" ), c.out );
		// Two leading tabs per row distinguish this output from Join's.
		assertTrue( c.out.contains( "\t\tAcme, Inc.\tColombian\n\t\tAcme, Inc.\tColombian_Decaf\nDas war's\n" ), c.out );
	}
}
