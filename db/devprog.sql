-- Developer programs: the table of the generic CRUD DAO (com.belvavo.db.model.CurdTest:
-- tid, name, cdate), on which CurdTestImpl adds, modifies, queries and deletes.
CREATE TABLE CurdTest (
  tid INTEGER,
  name VARCHAR(60),
  cdate DATE
);
