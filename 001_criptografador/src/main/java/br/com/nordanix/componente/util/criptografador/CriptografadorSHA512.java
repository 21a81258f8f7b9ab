/*
 * Produces the SHA-512 digest of the prepared text as 128 uppercase hex characters.
 */
package br.com.nordanix.componente.util.criptografador;

import org.apache.commons.codec.digest.DigestUtils;

public class CriptografadorSHA512 extends CriptografadorAssimetrico{

	public String executarAlgoritmoAssimetrico( String word ) {
		return DigestUtils.sha512Hex( word ).toUpperCase();
	}

}
