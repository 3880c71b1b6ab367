/*
 * Loading the class registers a driver with DriverManager that sends jdbc:odbc URLs to an H2 file
 * database rather than an ODBC data source.
 */
package sun.jdbc.odbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Stand-in for the JDBC-ODBC bridge, which is no longer part of the JDK. It accepts
 * jdbc:odbc:<data source name> and hands the connection on to the embedded database H2: one file
 * database per data source name under target/, built on first use from <name>.sql on the
 * classpath. Like an ODBC data source without security it ignores the user and password passed in.
 */
public class JdbcOdbcDriver implements Driver {

	private static final String PREFIX = "jdbc:odbc:";

	static {
		try {
			DriverManager.registerDriver( new JdbcOdbcDriver() );
		} catch( SQLException e ) {
			throw new ExceptionInInitializerError( e );
		}
	}

	public Connection connect( String url, Properties info ) throws SQLException {
		if( !acceptsURL( url ) ) {
			return null;
		}
		String name = url.substring( PREFIX.length() );
		return org.h2.Driver.load().connect( "jdbc:h2:./target/" + name
				+ ";INIT=RUNSCRIPT FROM 'classpath:" + name + ".sql'", new Properties() );
	}

	public boolean acceptsURL( String url ) {
		return url != null && url.startsWith( PREFIX );
	}

	public DriverPropertyInfo[] getPropertyInfo( String url, Properties info ) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
