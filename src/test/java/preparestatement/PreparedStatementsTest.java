/*
 * Runs PreparedStatements' main and checks a supplier column and every coffee row, each ending in
 * a 0 column.
 */
package preparestatement;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.Console;

class PreparedStatementsTest {

	@Test
	void writesTheWeeksSalesAndListsSuppliersAndCoffees() {
		Console c = Console.run( PreparedStatements::main );

		assertEquals( "", c.err );
		assertTrue( c.out.contains( "   Spalte 1:  101\n   Spalte 2:  Acme, Inc.\n" ), c.out );
		// The assertion stops before French_Roast_Decaf's price.
		assertTrue( c.out.contains( "Colombian\t\t101\t7.99\t175\t0\nFrench_Roast\t\t49\t8.99\t150\t0\n"
				+ "Espresso\t\t150\t9.99\t60\t0\nColombian_Decaf\t101\t8.99\t155\t0\nFrench_Roast_Decaf\t49\t" ), c.out );
		// Only the tail of the last row is fixed, so that price is never checked.
		assertTrue( c.out.endsWith( "\t90\t0\n" ), c.out );
	}
}
