/*
 * Encrypts and decrypts strings with DESede in CBC mode with PKCS5 padding, using the fixed key
 * and IV fields. Results are converted to and from MIME Base64 text. encryptStr and decryptStr
 * chain the byte-level cipher methods with the Base64 helpers, while the hex conversion and
 * getCurTime stand apart from that path.
 */
package com.jalnovia.yjreport.yjreport.database;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

import java.util.Base64;

public class TripleDESEncode {

	// 定义 加密算法,可用 DES,DESede,Blowfish
	private String algorithm = "DESede/CBC/PKCS5Padding";

	// 24字节的密钥
	private byte[] keybyte = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0,
					0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	// 向量
	private byte[] iv = new byte[] { 14, 119, -55, 70, -128, 106, -116, 87 };

	public String encryptStr( String sourceStr ) {
		// getBytes here and new String in decryptStr both use the platform default charset, so
		// text round-trips only when both sides run with the same one.
		byte[] encryptBytes = encrypt(keybyte, sourceStr.getBytes(), iv);
		return base64Encrypt(encryptBytes);
	}
	
	public String decryptStr( String sourceStr ) {
		byte[] decrytpBytes = base64Decrypte(sourceStr);
		// If decoding or decryption fails, null reaches this constructor and it throws
		// NullPointerException.
		return new String( decrypt(keybyte, decrytpBytes, iv) );
	}
	
	// 加密
	public byte[] encrypt(byte[] keybyte, byte[] src, byte[] iv) {
		try {
			// The key spec needs at least 24 bytes; a shorter array throws, and the catch turns
			// that into a null result.
			DESedeKeySpec dks = new DESedeKeySpec(keybyte);
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
			SecretKey deskey = keyFactory.generateSecret(dks);
			IvParameterSpec ips = new IvParameterSpec(iv);
			Cipher c1 = Cipher.getInstance(algorithm);
			c1.init(Cipher.ENCRYPT_MODE, deskey, ips);
			return c1.doFinal(src);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 解密
	public byte[] decrypt(byte[] keybyte, byte[] source, byte[] iv) {
		try {
			DESedeKeySpec dks = new DESedeKeySpec(keybyte);
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
			SecretKey deskey = keyFactory.generateSecret(dks);
			IvParameterSpec ips = new IvParameterSpec(iv);
			Cipher c1 = Cipher.getInstance(algorithm);
			c1.init(Cipher.DECRYPT_MODE, deskey, ips);
			return c1.doFinal(source);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 字节数组转成16进制
	public String bytesToHexString(byte[] src) {
        if (src != null && src.length > 0) {
        	StringBuffer hexString = new StringBuffer("");
            for (int j = 0; j < src.length; j++) {
            	// Masking with 0xFF maps a negative byte into 0..255, so -1 becomes 255 and prints
            	// as FF. Values below 16 get a leading zero, so 10 becomes 0A.
            	int value = (src[j] &0xFF);
                String hValue = Integer.toHexString(value).toUpperCase();
                if ( hValue.length()<2 ) {
                	hexString.append(0);
                }
                hexString.append(hValue);
            }
            return hexString.toString();
        }
        return null;
    }

	// 16进制转byte数组
	public byte[] hexStringToBytes(String hexString) {
        if (hexString == null || "".equals(hexString)) {
            return null;
        }
        hexString = hexString.toUpperCase();
        // Odd-length input loses its last character because the division rounds down, so "ABC"
        // yields the single byte 0xAB.
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] dest = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            dest[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return dest;
    }
	
	// byte和char转换
	private byte charToByte(char c) {
        // A character outside 0-9 and A-F gives -1 from indexOf, and the caller still shifts that
        // into the result.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }
 
	/**************** BASE64 加解密 方式 ****************/
	
	// base64的加密算法
	public String base64Encrypt( byte[] src ) {
		// The MIME encoder splits output into 76-character lines with CRLF, and the MIME decoder
		// below skips those line breaks.
		return Base64.getMimeEncoder().encodeToString(src);
	}
	
	// base64 的解密算法
	public byte[] base64Decrypte( String src ) {
		byte[] result = null;
		try {
			result = Base64.getMimeDecoder().decode(src);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public String getCurTime(){  
		 long ltime=System.currentTimeMillis();  
		 SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");  
		 return sdf.format(new Date(ltime));  
	} 

}
