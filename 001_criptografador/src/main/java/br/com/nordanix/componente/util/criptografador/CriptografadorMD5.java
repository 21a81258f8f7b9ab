/*
 * Produces the MD5 digest of the prepared text as 32 uppercase hex characters.
 */
package br.com.nordanix.componente.util.criptografador;

import org.apache.commons.codec.digest.DigestUtils;

public class CriptografadorMD5 extends CriptografadorAssimetrico{
	
	public String executarAlgoritmoAssimetrico( String word ) {
		return DigestUtils.md5Hex( word ).toUpperCase();
	}

}
