/*
 * Base class for every encryptor: it declares encrypt and decrypt on the input and output beans
 * and gives subclasses two helpers. tratarErro logs a message and always ends by throwing
 * CriptografadorException, so subclasses use it as their single error exit. getFile resolves a key
 * or config path on the file system first, then as a classpath resource.
 */
package br.com.nordanix.componente.util.criptografador;

import br.com.nordanix.componente.util.criptografador.bean.CriptografadorBeanIn;
import br.com.nordanix.componente.util.criptografador.bean.CriptografadorBeanOut;
import br.com.nordanix.componente.util.criptografador.exception.CriptografadorException;
import br.com.nordanix.componente.util.criptografador.properties.CritografadorPropertiesUtil;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.logging.Logger;

public abstract class Criptografador {
	
	public abstract CriptografadorBeanOut criptografar( CriptografadorBeanIn criptografadorBeanIn ) throws CriptografadorException;
	
	public abstract CriptografadorBeanOut descriptografar( CriptografadorBeanIn criptografadorBeanIn ) throws CriptografadorException;

	
	/**
	 * Tratar Eecao que sera lancada
	 * @param clazz
	 * @param exception
	 * @param msg
	 * @throws CriptografadorException
	 */
	protected void tratarErro( Class clazz, Exception exception, String msg ) throws CriptografadorException{
		// Callers that pass no message of their own get the generic MSG_ERRO_CRIPTOGRAFADOR text
		// from the properties.
		if (msg == null) {
			msg = CritografadorPropertiesUtil.getInstance().getPropriedade( "MSG_ERRO_CRIPTOGRAFADOR" );
		}
		// With no class or no cause there is nothing to log against or chain: tratarErro(null, e,
		// "x") logs "x" under this class's logger and throws without a cause.
		if (clazz == null || exception == null  ) {
			Logger.getLogger( Criptografador.class.getName() ).severe( msg );
			throw new CriptografadorException( msg );
		}
		exception.printStackTrace();
		Logger.getLogger( clazz.getName() ).severe( msg + " " + exception.getMessage() );
		throw new CriptografadorException( msg, exception );
	}
	
	 public File getFile(String filename) {
		 
		// A path that exists on disk wins, and the classpath is only tried when it does not.
		File f = new File(filename);
		
		if( !f.exists() ){
		    //get file from classpath, resources folder
		    ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
		    URL input = classLoader.getResource(filename);
		    // When the resource is also absent, the File still points at the missing disk path, so
		    // the caller's later read is what fails.
		    if (input != null) {
		    	// a URL vem codificada (%20 no lugar de espaco): o URI a decodifica
		    	f = new File(URI.create(input.toString()).getSchemeSpecificPart());
		    }
		}
	  
	  return f;
	  
	}

}
