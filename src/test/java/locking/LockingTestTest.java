/*
 * Runs LockingTest's main and checks its per-row dump of the coffees, column-two metadata and the
 * isolation level it prints twice.
 */
package locking;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.Console;

class LockingTestTest {

	@Test
	void dumpsEveryCoffeeRowThenColumnTwoMetadataAndTheIsolationLevel() {
		Console c = Console.run( LockingTest::main );

		assertEquals( "", c.err );
		assertTrue( c.out.contains( "Zeile 1:  \n   Spalte 1:  Colombian\n   Spalte 2:  101\n   Spalte 3:  7.99\n" ), c.out );
		// Spalte 3 of row 5 is left unchecked.
		assertTrue( c.out.contains( "Zeile 5:  \n   Spalte 1:  French_Roast_Decaf\n   Spalte 2:  49\n" ), c.out );
		assertTrue( c.out.contains( "ColumnCount: \t5\n" ), c.out );
		// Type 4 is java.sql.Types.INTEGER, which agrees with the type name INTEGER.
		assertTrue( c.out.contains( "ColumnName von Column 2: SUP_ID\nColumnType von Column 2: 4\nColumnTypeName von Column 2: INTEGER\n" ), c.out );
		// Level 2 must appear on two consecutive lines.
		assertTrue( c.out.contains( "TransactionLevel: 2\nTransactionLevel: 2\n" ), c.out );
	}
}
