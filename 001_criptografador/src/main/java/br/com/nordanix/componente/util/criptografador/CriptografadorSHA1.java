/*
 * Produces the SHA-1 digest of the prepared text as 40 uppercase hex characters.
 */
package br.com.nordanix.componente.util.criptografador;

import org.apache.commons.codec.digest.DigestUtils;

public class CriptografadorSHA1 extends CriptografadorAssimetrico{
	
	public String executarAlgoritmoAssimetrico( String word ) {
		return DigestUtils.sha1Hex( word ).toUpperCase();
	}

}
