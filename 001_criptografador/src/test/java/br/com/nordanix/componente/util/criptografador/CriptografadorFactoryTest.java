/*
 * Exercises the criptografadores handed out by the CriptografadorFactory singleton through
 * CriptografadorBeanIn and CriptografadorBeanOut. It checks fixed hex digests for MD5, SHA1 and
 * SHA512, and the refusal of a missing password and of decrypting a hash. It checks RSA round
 * trips through both the Base64 text and the raw bytes, one RSA instance shared by four threads,
 * and the refusal of text that is not a cipher of the configured key. Each test asks the factory
 * for its criptografador through the helper below.
 */
package br.com.nordanix.componente.util.criptografador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import br.com.nordanix.componente.util.criptografador.bean.CriptografadorBeanIn;
import br.com.nordanix.componente.util.criptografador.bean.CriptografadorBeanOut;
import br.com.nordanix.componente.util.criptografador.exception.CriptografadorException;
import br.com.nordanix.componente.util.criptografador.tipo.CriptografadorTipo;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class CriptografadorFactoryTest {

	private Criptografador criptografador( CriptografadorTipo tipo ) throws CriptografadorException {
		return CriptografadorFactory.getInstance().getCriptografador( tipo );
	}

	/**
	 * Fixes the password to "senha" and the key to "chave", so each digest checked below is of the
	 * same input and only the algorithm varies.
	 */
	private String hash( CriptografadorTipo tipo ) throws CriptografadorException {
		CriptografadorBeanIn beanIn = new CriptografadorBeanIn();
		beanIn.setSenhaAberta( "senha" );
		beanIn.setChaveGeraHash( "chave" );
		return criptografador( tipo ).criptografar( beanIn ).getSenhaHash();
	}

	@Test
	public void hashDaSenhaComChaveEmHexadecimalMaiusculo() throws Exception {
		// valores calculados com md5sum, sha1sum e sha512sum de "senhachave"
		assertEquals( "6481A4141335C619858A4DE007307E69", hash( CriptografadorTipo.MD5 ) );
		assertEquals( "CE5DEA7F062934D433F02C880D02F54D22406D49", hash( CriptografadorTipo.SHA1 ) );
		assertEquals( "6AAC65C367C31CE404EB71C9F5F4BD547A3C02DC7685C73F9F95EFA42DA8F1E5"
				+ "BE1B966B1DBDD62612DC3F94D549E9C7932E909935DD0F2C7D0E0A8CB5EEDB91", hash( CriptografadorTipo.SHA512 ) );
	}

	@Test
	public void hashSemSenhaOuDescriptografadoFalha() throws Exception {
		try {
			// A bean with no field set must fail before any digest is taken, with the exact
			// message checked below.
			criptografador( CriptografadorTipo.SHA512 ).criptografar( new CriptografadorBeanIn() );
			fail();
		} catch (CriptografadorException exception) {
			assertEquals( "Senha n\u00e3o informada.", exception.getMessage() );
		}
		try {
			// Decrypting with a hash type must throw; only the exception type matters here, not
			// its message.
			criptografador( CriptografadorTipo.MD5 ).descriptografar( new CriptografadorBeanIn() );
			fail();
		} catch (CriptografadorException exception) {
			// hash nao se descriptografa
		}
	}

	@Test
	public void rsaDescriptografaPorBase64EPorBytes() throws Exception {
		CriptografadorBeanIn beanIn = new CriptografadorBeanIn();
		beanIn.setSenhaAberta( "segredo" );
		// One encryption fills both the Base64 text and the byte array, and each of them alone
		// must be enough to decrypt.
		CriptografadorBeanOut cripto = criptografador( CriptografadorTipo.RSA ).criptografar( beanIn );

		CriptografadorBeanIn porBase64 = new CriptografadorBeanIn();
		porBase64.setSenhaCriptografadaStringBytesBase64( cripto.getSenhaCriptografadaStringBytesBase64() );
		assertEquals( "segredo", criptografador( CriptografadorTipo.RSA ).descriptografar( porBase64 ).getSenhaAberta() );

		CriptografadorBeanIn porBytes = new CriptografadorBeanIn();
		porBytes.setSenhaCriptografada( cripto.getSenhaCriptografada() );
		assertEquals( "segredo", criptografador( CriptografadorTipo.RSA ).descriptografar( porBytes ).getSenhaAberta() );
	}

	@Test
	public void rsaCompartilhadoEntreThreads() throws Exception {
		// A single instance is shared, so any state kept between calls would show up as a wrong
		// password or an exception, each counted in erros; four threads of 50 round trips give 200
		// chances.
		final Criptografador rsa = criptografador( CriptografadorTipo.RSA );
		final AtomicInteger erros = new AtomicInteger();
		Thread[] threads = new Thread[4];
		for (int i = 0; i < threads.length; i++) {
			final String senha = "senha" + i;
			threads[i] = new Thread( new Runnable() {
				public void run() {
					for (int vez = 0; vez < 50; vez++) {
						try {
							CriptografadorBeanIn beanIn = new CriptografadorBeanIn();
							beanIn.setSenhaAberta( senha );
							beanIn.setSenhaCriptografada( rsa.criptografar( beanIn ).getSenhaCriptografada() );
							if (!senha.equals( rsa.descriptografar( beanIn ).getSenhaAberta() )) {
								erros.incrementAndGet();
							}
						} catch (Exception exception) {
							erros.incrementAndGet();
						}
					}
				}
			} );
			threads[i].start();
		}
		for (Thread thread : threads) {
			// Joining every thread before the assertion makes the error count final.
			thread.join();
		}
		assertEquals( 0, erros.get() );
	}

	/**
	 * getFile must return a File, not null, for a name found neither on disk nor on the classpath,
	 * or the exists() call would throw.
	 */
	@Test
	public void chaveAusenteNoDiscoENoClasspathNaoEhArquivo() throws Exception {
		// a leitura da chave falha entao com CriptografadorException
		assertFalse( criptografador( CriptografadorTipo.RSA ).getFile( "chave_que_nao_existe.der" ).exists() );
	}

	@Test(expected = CriptografadorException.class)
	public void rsaRecusaTextoQueNaoEhCifraDaChave() throws Exception {
		CriptografadorBeanIn beanIn = new CriptografadorBeanIn();
		// Valid Base64 that was not produced with the configured key must raise
		// CriptografadorException rather than return text.
		beanIn.setSenhaCriptografadaStringBytesBase64( "bmFvIGUgY2lmcmE=" );
		criptografador( CriptografadorTipo.RSA ).descriptografar( beanIn );
	}
}
