/*
 * Runs CydeRex's main with no arguments and checks its printed connection settings and query rows,
 * with nothing on the error stream.
 */
package cyderex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.Console;

class CydeRexTest {

	@Test
	void printsSettingsBeforeAndAfterTheSwitchThenTheAcmeCoffees() {
		Console c = Console.run( CydeRex::main );

		assertEquals( "", c.err );
		// Isolation level 2 is JDBC's Connection.TRANSACTION_READ_COMMITTED, printed here by name.
		assertTrue( c.out.contains( "AutoCommit : true\nTransactionIsolation : 2\nTRANSACTION_READ_COMMITTED\n" ), c.out );
		// The level stays 2 after AutoCommit turns false.
		assertTrue( c.out.contains( "AutoCommit : false\nTransactionIsolation : 2\nisReadOnly : false\n" ), c.out );
		assertTrue( c.out.contains( "    Supplier, Coffee:\n    Acme, Inc., Colombian\n    Acme, Inc., Colombian_Decaf\nDas war's\n" ), c.out );
	}
}
