-- The coffeebreak data source. Runs on every connection: tables are created and filled only once.
CREATE TABLE IF NOT EXISTS SUPPLIERS (SUP_ID INTEGER PRIMARY KEY, SUP_NAME VARCHAR);
CREATE TABLE IF NOT EXISTS COFFEES (COF_NAME VARCHAR PRIMARY KEY, SUP_ID INTEGER, PRICE REAL, SALES INTEGER, TOTAL INTEGER);

INSERT INTO SUPPLIERS SELECT * FROM (VALUES
	(101, 'Acme, Inc.'),
	(49, 'Superior Coffee'),
	(150, 'The High Ground')
) WHERE NOT EXISTS (SELECT 1 FROM SUPPLIERS);

INSERT INTO COFFEES SELECT * FROM (VALUES
	('Colombian', 101, 7.99, 0, 0),
	('French_Roast', 49, 8.99, 0, 0),
	('Espresso', 150, 9.99, 0, 0),
	('Colombian_Decaf', 101, 8.99, 0, 0),
	('French_Roast_Decaf', 49, 9.99, 0, 0)
) WHERE NOT EXISTS (SELECT 1 FROM COFFEES);
