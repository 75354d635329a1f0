/*
 * Wraps TripleDESEncode to encrypt and decrypt the database password, and rewrites the properties
 * file with the encrypted value and flag.
 */
package com.jalnovia.yjreport.yjreport.database;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class DBPropertiesUtil {

	private TripleDESEncode encode = new TripleDESEncode();
	
	public String getImplicitStr( String password ) {
		return encode.encryptStr(password);
	}
	
	/**
	 * Loads the whole file first, so every other key survives the rewrite. store adds a timestamp
	 * comment line, and I/O errors are only printed.
	 */
	public synchronized void updatePassword( String realPath, String implicitPassword, String isExplicit ) {
		
		Properties prop = new Properties();
		
		try {
			
			InputStream input = new FileInputStream( new File(realPath) );
			try {
				prop.load(input);
			} finally {
				input.close();
			}
			
			// Opening the output stream truncates the file, which is why it is read and closed
			// beforehand.
			OutputStream out = new FileOutputStream( new File(realPath) );
			try {
				prop.setProperty( "DATABASE_PASSWORD", implicitPassword );
				prop.setProperty( "IS_PASSWORD_EXPLICIT", isExplicit );
				prop.store(out, null);
			} finally {
				out.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public String getExplicitStr( String password ) {
		return encode.decryptStr(password);
	}
	
}
