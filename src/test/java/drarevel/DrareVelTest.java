/*
 * Runs DrareVel's main and checks its printed column dump, forward scrolling, row positions and
 * the listing after the update.
 */
package drarevel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import support.Console;

class DrareVelTest {

	@Test
	void scrollsPositionsAndListsTheRowsAfterTheUpdate() {
		Console c = Console.run( DrareVel::main );

		assertEquals( "", c.err );
		// Passing c.out as the message shows the whole output when a check fails.
		assertTrue( c.out.contains( "Row 1:  \n   Column 1:  Acme, Inc.\n   Column 2:  Colombian\n" ), c.out );
		assertTrue( c.out.contains( "Scrollen vorwaerts\nColombian\t\t7.99\nFrench_Roast\t8.99\n" ), c.out );
		assertTrue( c.out.contains( "Colombian_Decaf\t8.99\nEspresso\t\t9.99\nFrench_Roast\t\t8.99\nColombian\t\t7.99\n" ), c.out );
		// Each Zeile check is matched on its own, so these three don't fix the order in which the
		// rows are printed.
		assertTrue( c.out.contains( "Zeile 4 : Colombian_Decaf\t\t8.99\n" ), c.out );
		assertTrue( c.out.contains( "Zeile 1 : Colombian\t\t7.99\n" ), c.out );
		assertTrue( c.out.contains( "Zeile 3 : Espresso\t\t9.99\n" ), c.out );
		// endsWith requires the Updates listing to close the output and to include
		// French_Roast_Decaf at 19.99.
		assertTrue( c.out.endsWith( "Updates\nColombian\t\t7.99\nFrench_Roast\t8.99\nEspresso\t\t9.99\n"
				+ "Colombian_Decaf\t\t8.99\nFrench_Roast_Decaf\t19.99\n" ), c.out );
	}
}
