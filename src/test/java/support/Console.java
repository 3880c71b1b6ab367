/*
 * Swaps System.out and System.err for in-memory UTF-8 streams while a main runs, then restores the
 * originals and returns both texts.
 */
package support;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

/**
 * Runs a program's main as a user starts it and keeps what it printed, with "\n" line ends.
 */
public final class Console {

	public final String out;
	public final String err;

	private Console( String out, String err ) {
		this.out = out;
		this.err = err;
	}

	/**
	 * main always gets an empty array, never null.
	 */
	public static Console run( Consumer<String[]> main ) {
		PrintStream oldOut = System.out;
		PrintStream oldErr = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		try {
			// Encoding and decoding both use UTF-8, so text such as "gehört" survives whatever the
			// platform charset is.
			System.setOut( new PrintStream( out, true, StandardCharsets.UTF_8 ) );
			System.setErr( new PrintStream( err, true, StandardCharsets.UTF_8 ) );
			main.accept( new String[0] );
		} finally {
			// Restoring in finally means a throwing main can't leave later tests writing into
			// these buffers; its exception then propagates and no Console is returned.
			System.setOut( oldOut );
			System.setErr( oldErr );
		}
		return new Console( text( out ), text( err ) );
	}

	private static String text( ByteArrayOutputStream bytes ) {
		// On Windows "a\r\nb" becomes "a\nb"; where the separator is already "\n" the text is
		// unchanged.
		return bytes.toString( StandardCharsets.UTF_8 ).replace( System.lineSeparator(), "\n" );
	}
}
