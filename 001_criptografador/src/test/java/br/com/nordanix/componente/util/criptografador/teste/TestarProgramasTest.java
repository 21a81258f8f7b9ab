package br.com.nordanix.componente.util.criptografador.teste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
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
			System.setOut( original );
		}
		assertTrue( saida.toString( "UTF-8" ).contains( "Senha aberta == Senha descriptografada - > true" ) );
	}

	@Test
	public void testarCriptoDescriptoUsaConfiguracaoDeKhubCriptografadorHome() throws Exception {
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

		ProcessBuilder processo = new ProcessBuilder( System.getProperty( "java.home" ) + File.separator + "bin" + File.separator + "java",
				"-cp", System.getProperty( "java.class.path" ), TestarCriptoDescripto.class.getName() );
		processo.environment().put( "KHUB_CRIPTOGRAFADOR_HOME", pasta.getRoot().toURI().toString() );
		processo.redirectErrorStream( true );
		Process filho = processo.start();
		String cifra = null;
		try (BufferedReader leitor = new BufferedReader( new InputStreamReader( filho.getInputStream(), "UTF-8" ) )) {
			for (String linha = leitor.readLine(); linha != null; linha = leitor.readLine()) {
				if (linha.startsWith( VALOR_CRIPTOGRAFADO )) {
					cifra = linha.substring( VALOR_CRIPTOGRAFADO.length() );
				}
			}
		}
		assertEquals( 0, filho.waitFor() );

		Cipher cipher = Cipher.getInstance( "RSA" );
		cipher.init( Cipher.DECRYPT_MODE, par.getPrivate() );
		assertEquals( "@teste", new String( cipher.doFinal( Base64.decodeBase64( cifra ) ), "UTF-8" ) );
	}
}
