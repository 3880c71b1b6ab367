/*
 * Runs Join's main and checks the settings it prints and the two tab-separated Acme rows before
 * the closing line.
 */
package join;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.Console;

class JoinTest {

	@Test
	void printsSettingsThenTheAcmeCoffeesTabSeparated() {
		Console c = Console.run( Join::main );

		assertEquals( "", c.err );
		assertTrue( c.out.contains( "AutoCommit : true\nTransactionIsolation : 2\nisReadOnly : false\n" ), c.out );
		// Only the switch to false is checked.
		assertTrue( c.out.contains( "AutoCommit : false\n" ), c.out );
		assertTrue( c.out.contains( "\tAcme, Inc.\t\tColombian\n\tAcme, Inc.\t\tColombian_Decaf\nDas war's\n" ), c.out );
	}
}
