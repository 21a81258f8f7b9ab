/*
 * Lazily created singleton that builds one shared instance of each of the four encryptors and
 * returns them by CriptografadorTipo. The RSA encryptor loads its key files when it is
 * constructed, so a missing or unreadable key makes getInstance itself throw.
 */
package br.com.nordanix.componente.util.criptografador;

import br.com.nordanix.componente.util.criptografador.exception.CriptografadorException;
import br.com.nordanix.componente.util.criptografador.tipo.CriptografadorTipo;

import java.util.HashMap;
import java.util.Map;

public final class CriptografadorFactory {

	private static CriptografadorFactory instance;
	
	Map<CriptografadorTipo, Criptografador> instanceMap = new HashMap<CriptografadorTipo, Criptografador>( 4 );

	private CriptografadorFactory() throws CriptografadorException{
		instanceMap.put( CriptografadorTipo.RSA, new CriptografadorRSA() );
		instanceMap.put( CriptografadorTipo.MD5, new CriptografadorMD5() );
		instanceMap.put( CriptografadorTipo.SHA512, new CriptografadorSHA512() );
		instanceMap.put( CriptografadorTipo.SHA1, new CriptografadorSHA1() );
	}

	public static CriptografadorFactory getInstance() throws CriptografadorException {
		if (instance == null) {
			instance = new CriptografadorFactory();
		}
		return instance;
	}

	/**
	 * Each call returns the same shared object, and a type absent from the map yields null.
	 */
	public Criptografador getCriptografador( CriptografadorTipo criptografadorTipo ) {
		return instanceMap.get( criptografadorTipo );
	}

}
