/*
 * Reversible RSA encryption of passwords with a key pair read from disk or the classpath. The
 * constructor sets up the JCA generator, key factory and a single Cipher, then reads the files
 * named by CHAVE_PUBLICA and CHAVE_PRIVADA and decodes them into keys. criptografar encrypts the
 * UTF-8 password with the public key and returns both the raw bytes and Base64. descriptografar
 * accepts either form and returns the text decrypted with the private key. Each checked failure
 * goes through tratarErro and surfaces as CriptografadorException.
 */
package br.com.nordanix.componente.util.criptografador;

import br.com.nordanix.componente.util.criptografador.bean.CriptografadorBeanIn;
import br.com.nordanix.componente.util.criptografador.bean.CriptografadorBeanOut;
import br.com.nordanix.componente.util.criptografador.exception.CriptografadorException;
import br.com.nordanix.componente.util.criptografador.properties.CritografadorPropertiesUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.apache.commons.codec.binary.Base64;

public class CriptografadorRSA extends CriptografadorSimetrico{

	/**
	 * Charset name given to both getBytes and new String, so text round-trips only while both
	 * sides use it.
	 */
	private static final String UTF_8 		= "UTF8";
	/**
	 * Applies only to pairs made by KEY_PAIR_GENERATOR; keys read from files keep the size they
	 * were created with.
	 */
	private static final int KEY_SIZE 		= 2048;
	private static final String RSA 		= "RSA";
	private KeyPairGenerator KEY_PAIR_GENERATOR;
	/**
	 * A single stateful Cipher is shared by every call on this instance and is used only inside
	 * the synchronized cripto and desCripto.
	 */
	private Cipher CIPHER;
	private static final SecureRandom SECURE_RANDOM = new SecureRandom();
    private KeyFactory RSA_KEY_FACTORY;
    private byte[] encodePublico;
    private byte[] encodePrivado;
    
    private PublicKey rsaPubKey;
    private PrivateKey rsaPriKey;
    
	CriptografadorRSA() throws CriptografadorException{
        try {
        	KEY_PAIR_GENERATOR = KeyPairGenerator.getInstance(RSA);
        	KEY_PAIR_GENERATOR.initialize(KEY_SIZE, SECURE_RANDOM);
            RSA_KEY_FACTORY = KeyFactory.getInstance(RSA);
            // With just "RSA" the provider picks its default mode and padding for that algorithm.
            CIPHER = Cipher.getInstance(RSA);
        } catch (NoSuchAlgorithmException exception) {
        	// tratarErro always throws, so a failure here stops construction before any key file
        	// is touched.
        	super.tratarErro( CriptografadorRSA.class, exception, null);
        }catch(NoSuchPaddingException exception) {
        	super.tratarErro( CriptografadorRSA.class, exception, null);
        }
        
		// The property values are paths that getFile resolves as files first, then as classpath
		// resources.
		String CHAVE_PUBLICA = CritografadorPropertiesUtil.getInstance().getPropriedade( "CHAVE_PUBLICA" );
		String CHAVE_PRIVADA = CritografadorPropertiesUtil.getInstance().getPropriedade( "CHAVE_PRIVADA" );
		
		
		File publicFile = getFile(CHAVE_PUBLICA);
		File privateFile = getFile(CHAVE_PRIVADA);
		
		try {
			// A path that resolved to nothing makes the file read fail here, and tratarErro turns
			// that into CriptografadorException.
			encodePublico  = readFile( publicFile );
			encodePrivado = readFile( privateFile );
		} catch (IOException exception) {
			super.tratarErro( CriptografadorRSA.class, exception, null);
		}
		
		try {
			// Both files must hold halves of the same pair for text encrypted here to decrypt
			// here.
			rsaPubKey = toPublicKey( encodePublico );
			rsaPriKey = toPrivateKey( encodePrivado );
		} catch (InvalidKeySpecException exception) {
			super.tratarErro( CriptografadorRSA.class, exception, null);
		}
	}
	
	public CriptografadorBeanOut criptografar( CriptografadorBeanIn criptografadorBeanIn ) throws CriptografadorException {
		CriptografadorBeanOut criptografadorBeanOut = new CriptografadorBeanOut();
		
		try {
			// The password's UTF-8 bytes must fit in one RSA block of the loaded key, otherwise
			// doFinal fails and tratarErro rethrows.
			byte[] cripto = cripto(rsaPubKey , criptografadorBeanIn.getSenhaAberta() );
        	criptografadorBeanOut.setSenhaCriptografada( cripto );
        	// The Base64 copy is a text form that descriptografar accepts when no raw bytes are
        	// given.
        	String encodeBase64String = Base64.encodeBase64String( cripto ); 
        	criptografadorBeanOut.setSenhaCriptografadaStringBytesBase64( encodeBase64String );
		} catch (InvalidKeyException exception) {
			super.tratarErro( CriptografadorRSA.class, exception, null);
		} catch (UnsupportedEncodingException exception) {
			super.tratarErro( CriptografadorRSA.class, exception, null);
		} catch (IllegalBlockSizeException exception) {
			super.tratarErro( CriptografadorRSA.class, exception, null);
		} catch (BadPaddingException exception) {
			super.tratarErro( CriptografadorRSA.class, exception, null);
		}
		
		return criptografadorBeanOut;
	}

	public CriptografadorBeanOut descriptografar( CriptografadorBeanIn criptografadorBeanIn ) throws CriptografadorException {
		CriptografadorBeanOut criptografadorBeanOut = new CriptografadorBeanOut();
		try {
			byte[] senhaCriptografada = criptografadorBeanIn.getSenhaCriptografada();
			
			// sem bytes informados, usa a senha em Base64
			if ( (senhaCriptografada == null || senhaCriptografada.length == 0 ) && criptografadorBeanIn.getSenhaCriptografadaStringBytesBase64() != null ) {
				senhaCriptografada = Base64.decodeBase64( criptografadorBeanIn.getSenhaCriptografadaStringBytesBase64() );
			}
			
			// The decrypted bytes are read back with the same UTF-8 charset criptografar used,
			// which restores the original password.
			byte[] desCripto = desCripto(rsaPriKey, senhaCriptografada );
        	try {
				String descriptoString = new String( desCripto, UTF_8 );
				criptografadorBeanOut.setSenhaAberta( descriptoString );
			} catch (UnsupportedEncodingException exception) {
				super.tratarErro( CriptografadorRSA.class, exception, null);
			}
		} catch (InvalidKeyException exception) {
			super.tratarErro( CriptografadorRSA.class, exception, null);
		} catch (IllegalBlockSizeException exception) {
			super.tratarErro( CriptografadorRSA.class, exception, null);
		} catch (BadPaddingException exception) {
			super.tratarErro( CriptografadorRSA.class, exception, null);
		}
		// tratarErro has already thrown on each caught failure, so any bean returned here has
		// senhaAberta set.
		return criptografadorBeanOut;
	}
	
	
	/* ---- MÉTODOS INTERNOS ---- */
	
	private PublicKey toPublicKey( byte [] encoded ) throws InvalidKeySpecException {
        // Expects the X.509 DER bytes that PublicKey.getEncoded produces, the format toFile
        // writes.
        X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec( encoded );
        return RSA_KEY_FACTORY.generatePublic( publicKeySpec );
    }

    private PrivateKey toPrivateKey( byte [] encoded ) throws InvalidKeySpecException {
        // Expects the PKCS#8 DER bytes that PrivateKey.getEncoded produces, the format toFile
        // writes.
        PKCS8EncodedKeySpec privateKeySpec = new PKCS8EncodedKeySpec( encoded );
        return RSA_KEY_FACTORY.generatePrivate( privateKeySpec );
    }

	/**
	 * Synchronized because init and doFinal on the shared Cipher must run as one step; an init
	 * from another thread in between would switch the mode or key.
	 */
	private synchronized byte[] desCripto( PrivateKey privateKey, byte[] cipherText) throws InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        CIPHER.init(Cipher.DECRYPT_MODE, privateKey);
        return CIPHER.doFinal(cipherText);
    }

    private synchronized byte[] cripto( PublicKey publicKey, String word) throws UnsupportedEncodingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
    	CIPHER.init( Cipher.ENCRYPT_MODE, publicKey );
        return CIPHER.doFinal(word.getBytes( UTF_8 ));
    }

    private KeyPair createKeyPair( ) {
        return KEY_PAIR_GENERATOR.generateKeyPair();
    }
    
    /**
     * Gera um novo par de chaves e grava nos arquivos informados
     * @param publicFile
     * @param privateFile
     * @throws IOException
     */
    private void toFile( File publicFile, File privateFile ) throws IOException{
    	// The new pair's encodings are the formats toPublicKey and toPrivateKey read back, and
    	// try-with-resources closes each stream even when a write fails.
    	KeyPair keyPair = createKeyPair();
		try (FileOutputStream streamPrivate = new FileOutputStream( privateFile )) {
			streamPrivate.write(keyPair.getPrivate().getEncoded());
		}
		
		try (FileOutputStream streamPublic = new FileOutputStream( publicFile )) {
			streamPublic.write(keyPair.getPublic().getEncoded());
		}
    }

	private byte[] readFile( File file ) throws IOException {
		// The buffer is sized from the file length cast to int and filled by a single read call.
		byte[] datas = new byte[ (int) file.length() ];
		try (FileInputStream stream = new FileInputStream( file )) {
			stream.read(datas);
		}
		return datas;
    }
	
}
