package br.com.nordanix.componente.util.properties;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Carrega um arquivo de propriedades e responde os seus valores.
 *
 * @see Properties
 */
public class PropertiesUtil {

    /** As propriedades carregadas. */
    private final Properties propriedades = new Properties();

    /**
     * Carrega as propriedades do arquivo informado.
     *
     * @param arquivo
     *            o arquivo de propriedades
     */
    public PropertiesUtil(File arquivo) {
        // try-with-resources closes the stream even when load fails.
        try (FileInputStream stream = new FileInputStream(arquivo)) {
            propriedades.load(stream);
        } catch (IOException e) {
            // Read errors are swallowed. The object is still built, with no properties, so every
            // getPropriedade call then answers null.
            e.printStackTrace();
        }
    }

    /**
     * Obtem o valor de uma propriedade.
     *
     * @param chave
     *            a chave da propriedade
     * @return o valor, ou null quando a chave nao existe
     */
    public String getPropriedade(String chave) {
        return propriedades.getProperty(chave);
    }
}
