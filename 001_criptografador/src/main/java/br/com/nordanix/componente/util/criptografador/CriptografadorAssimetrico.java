/*
 * One-way hash variant of the encryptor. criptografar appends the optional chaveGeraHash to the
 * plain password, passes the text to the subclass's executarAlgoritmoAssimetrico and stores the
 * result as senhaHash. A hash cannot be reversed, so descriptografar always raises an error.
 */
package br.com.nordanix.componente.util.criptografador;

import br.com.nordanix.componente.util.criptografador.bean.CriptografadorBeanIn;
import br.com.nordanix.componente.util.criptografador.bean.CriptografadorBeanOut;
import br.com.nordanix.componente.util.criptografador.exception.CriptografadorException;
import br.com.nordanix.componente.util.criptografador.properties.CritografadorPropertiesUtil;

public abstract class CriptografadorAssimetrico extends Criptografador{

	public CriptografadorBeanOut criptografar( CriptografadorBeanIn criptografadorBeanIn ) throws CriptografadorException {
		CriptografadorBeanOut criptografadorBeanOut = null;
		// A null password never reaches the hash: tratarErro throws, so the null return below is
		// not reached on that path.
		if (criptografadorBeanIn.getSenhaAberta() != null) {
			StringBuffer sb = new StringBuffer( criptografadorBeanIn.getSenhaAberta() );
			// Example: password "abc" with key "k" hashes the text "abck", and with no key only
			// "abc" is hashed.
			if (criptografadorBeanIn.getChaveGeraHash() != null) {
				sb.append( criptografadorBeanIn.getChaveGeraHash() );
			}
			String valorConvertido = executarAlgoritmoAssimetrico( sb.toString() );
			criptografadorBeanOut = new CriptografadorBeanOut();
			criptografadorBeanOut.setSenhaHash( valorConvertido );
		}else{
			String mensagemErro = CritografadorPropertiesUtil.getInstance().getPropriedade( "MSG_SENHA_NAO_INFORMADA" );
			super.tratarErro( CriptografadorSHA512.class, null, mensagemErro);
		}
		return criptografadorBeanOut;
	}

	/**
	 * Receives the already concatenated password and key and returns the digest text stored as
	 * senhaHash.
	 */
	public abstract String executarAlgoritmoAssimetrico( String word );

	
	/**
	 * Descriptografar
	 */
	public CriptografadorBeanOut descriptografar( CriptografadorBeanIn criptografadorBeanIn ) throws CriptografadorException {
		String mensagemErro = CritografadorPropertiesUtil.getInstance().getPropriedade( "MSG_ALGORITMO_SENHA_NAO_ASSIMETRICO" );
		super.tratarErro( CriptografadorSHA512.class, null, mensagemErro);
		return null;
	}
	
}
