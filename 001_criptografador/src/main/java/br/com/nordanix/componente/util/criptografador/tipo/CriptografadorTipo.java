package br.com.nordanix.componente.util.criptografador.tipo;

/**
 * Tipos de criptografador entregues pela CriptografadorFactory.
 */
public enum CriptografadorTipo {

	/**
	 * RSA encrypts and decrypts; MD5 decryption fails with CriptografadorException.
	 */
	RSA, MD5, SHA512, SHA1

}
