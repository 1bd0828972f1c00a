package com.belvilio.mmutils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util {
	public static String md5(String text) {
		return computeMd5(text);
	}

    /**
     * Returns the lowercase 32-character hex MD5 of the string's bytes in the platform charset, or
     * null if MD5 is unavailable.
     */
    private static String computeMd5(String str) {
	    /**
	     * Implementation of an MD5 hash
	     **/
	    String result = null;
	
	    try {
	        // Get an instance of the hashing engine
	        MessageDigest md5 = MessageDigest.getInstance("MD5");
	        // Send the data to compute the hash
	        md5.update(str.getBytes());
	        // Compute the hash
	        byte[] hash = md5.digest();
	        
	        // set up a StringBuilder for the hex output
	            StringBuilder output = new StringBuilder();
	            // loop through the bytes of the hash
            	for (int i=0; i < hash.length; i++) {
                // get the integer value of the byte
                int value = hash[i];
                // bytes are signed, so a negative value needs 256 added
                // to get back the unsigned value
                if (value < 0) {
                    // For example, byte -1 becomes 255, which is "ff".
                    value += 256;
                }
                // if the value is less than 16 (2 places in hexadecimal) we need to add a zero to 
                // the output, it messes up everything if we don't!
                if (value < 16) {
                    // For example, 10 gives "a", which is padded to "0a" so that every byte takes
                    // two characters.
                    output.append("0");
                }
                // append the hexadecimal value of this byte to the output
                output.append(Integer.toHexString(value));
            }
	
	        result = output.toString();
	
	    } catch (NoSuchAlgorithmException e) {
	        Logger.error(e.toString());
	        return null;
	    }
	    return result;
    }
}
