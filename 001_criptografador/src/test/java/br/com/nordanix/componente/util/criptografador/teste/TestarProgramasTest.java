/*
 * Runs the sample programs TestarDescripto and TestarCriptoDescripto and checks what they print.
 * TestarDescripto runs once in this JVM with System.out captured. The other cases go through
 * executar, which starts a child JVM with a chosen classpath prefix and KHUB_CRIPTOGRAFADOR_HOME,
 * so the configuration each program finds is controlled per run. A TemporaryFolder holds the
 * generated keys, the written configuration and the copied resources.
 */
package br.com.nordanix.componente.util.criptografador.teste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Properties;

import javax.crypto.Cipher;

import org.apache.commons.codec.binary.Base64;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TestarProgramasTest {

	private static final String VALOR_CRIPTOGRAFADO = "Valor criptografado RSA - > ";

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@Test
	public void testarDescriptoAbreASenhaDeExemplo() throws Exception {
		PrintStream original = System.out;
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		System.setOut( new PrintStream( saida, true, "UTF-8" ) );
		try {
			TestarDescripto.main( new String[0] );
		} finally {
			// Restoring System.out in finally keeps the capture from leaking into later tests even
			// when main throws.
			System.setOut( original );
		}
		assertTrue( saida.toString( "UTF-8" ).contains( "Senha aberta == Senha descriptografada - > true" ) );
	}

	@Test
	public void testarCriptoDescriptoUsaConfiguracaoDeKhubCriptografadorHome() throws Exception {
		// A fresh 2048-bit pair is written in the encoded forms getEncoded returns, so the
		// program's output can be decrypted with a private key that no classpath resource holds.
		KeyPairGenerator gerador = KeyPairGenerator.getInstance( "RSA" );
		gerador.initialize( 2048 );
		KeyPair par = gerador.generateKeyPair();
		File publica = pasta.newFile( "publica.der" );
		File privada = pasta.newFile( "privada.der" );
		Files.write( publica.toPath(), par.getPublic().getEncoded() );
		Files.write( privada.toPath(), par.getPrivate().getEncoded() );
		Properties configuracao = new Properties();
		configuracao.setProperty( "CHAVE_PUBLICA", publica.getAbsolutePath() );
		configuracao.setProperty( "CHAVE_PRIVADA", privada.getAbsolutePath() );
		try (FileOutputStream arquivo = new FileOutputStream( pasta.newFile( "configuracao_criptografador.properties" ) )) {
			configuracao.store( arquivo, null );
		}

		// a pasta como URL file: e como caminho comum
		for (String home : new String[] { pasta.getRoot().toURI().toString(), pasta.getRoot().getAbsolutePath() }) {
			// Decrypting the text after the marker to "@teste" with the generated private key
			// shows the child used the keys named in the configuration under
			// KHUB_CRIPTOGRAFADOR_HOME, both for the file: URI form and for the plain path.
			String saida = executar( TestarCriptoDescripto.class, "", home );
			String cifra = saida.substring( saida.indexOf( VALOR_CRIPTOGRAFADO ) + VALOR_CRIPTOGRAFADO.length() ).trim();
			Cipher cipher = Cipher.getInstance( "RSA" );
			cipher.init( Cipher.DECRYPT_MODE, par.getPrivate() );
			assertEquals( "@teste", new String( cipher.doFinal( Base64.decodeBase64( cifra ) ), "UTF-8" ) );
		}
	}

	@Test
	public void testarDescriptoComRecursosEmPastaComEspaco() throws Exception {
		File recursos = pasta.newFolder( "pasta com espaco" );
		for (String nome : new String[] { "configuracao_criptografador.properties", "chave_publica.der", "chave_privada.der" }) {
			Files.copy( getClass().getResourceAsStream( "/" + nome ), new File( recursos, nome ).toPath() );
		}
		// The trailing path separator joins the folder to the inherited classpath; a null home
		// removes the variable, so the child must find its resources in the folder whose name has
		// spaces.
		String saida = executar( TestarDescripto.class, recursos.getAbsolutePath() + File.pathSeparator, null );
		assertTrue( saida, saida.contains( "Senha aberta == Senha descriptografada - > true" ) );
	}

	/** Roda o programa em outra JVM, com a pasta de recursos antes do classpath e KHUB_CRIPTOGRAFADOR_HOME. */
	private String executar( Class<?> programa, String recursos, String home ) throws Exception {
		ProcessBuilder processo = new ProcessBuilder( System.getProperty( "java.home" ) + File.separator + "bin" + File.separator + "java",
				"-cp", recursos + System.getProperty( "java.class.path" ), programa.getName() );
		if (home == null) {
			// Removing the variable keeps a value inherited from the test's own environment from
			// steering the child.
			processo.environment().remove( "KHUB_CRIPTOGRAFADOR_HOME" );
		} else {
			processo.environment().put( "KHUB_CRIPTOGRAFADOR_HOME", home );
		}
		// Merging stderr into stdout puts any stack trace into the text used as the failure
		// message.
		processo.redirectErrorStream( true );
		Process filho = processo.start();
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		// The output is read to end of stream before waitFor, so the child cannot block on a full
		// pipe.
		try (InputStream entrada = filho.getInputStream()) {
			for (int lido = entrada.read(); lido != -1; lido = entrada.read()) {
				saida.write( lido );
			}
		}
		assertEquals( saida.toString( "UTF-8" ), 0, filho.waitFor() );
		return saida.toString( "UTF-8" );
	}
}
